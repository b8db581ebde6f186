/*
 * Runs the activity under Robolectric and checks engine.log in its files directory, which should
 * gain one line per engine call, in call order.
 */
package com.android.gamexunleifeiche;

import static org.junit.Assert.*;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.*;
import com.lorvibex.fuse.FuseGLSurfaceView;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RagingThunderTest
{
	/**
	 * JUnit makes a fresh instance per test, so each test drives its own activity.
	 */
	private final ActivityController<ragingthunder> game = Robolectric.buildActivity(ragingthunder.class);

	private String log() throws Exception
	{
		return Files.readString(new File(game.get().getFilesDir(), "engine.log").toPath());
	}

	@Test
	public void launchStartsTheEngineWhichDrawsIntoItsSurface() throws Exception
	{
		ragingthunder activity = game.setup().get();
		// Creation logs the APK path and the files directory with a trailing slash, then the
		// JNITest line.
		assertTrue(log().startsWith("FuseOnCreate " + activity.getPackageCodePath() + " " + activity.getFilesDir() + "/\nJNITest true\n"));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals("ragingthunder", activity.getTitle());
		FuseGLSurfaceView view = (FuseGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The callbacks are called directly with a null GL10, which the view never reads.
		view.onSurfaceChanged(null, 800, 480);
		view.onDrawFrame(null);
		assertTrue(log().endsWith("FuseOnSurfaceChanged 800 480\nFuseOnDrawFrame\n"));
	}

	@Test
	public void touchAndKeysReachTheEngineAndAreConsumed() throws Exception
	{
		ragingthunder activity = game.setup().get();
		assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null) && activity.onKeyUp(KeyEvent.KEYCODE_BACK, null));
		// Move is action 2 and BACK is key code 4, with key down logged as 1 and key up as 0.
		assertTrue(log().endsWith("FuseOnTouch 2 100 300\nFuseOnInput 4 1\nFuseOnInput 4 0\n"));
	}

	@Test
	public void tiltReachesTheEngineFromTheAccelerometerBetweenResumeAndPause() throws Exception
	{
		ShadowSensorManager sensors = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensors.addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_GYROSCOPE).build());
		ragingthunder activity = game.setup().get();
		// Only a gyroscope exists at setup, so no listener is registered yet.
		assertFalse(sensors.hasListener(activity));
		Sensor accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
		sensors.addSensor(accelerometer);
		// The accelerometer is added after setup, so its listener can appear only after this pause
		// and resume.
		game.pause().resume();
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {9.81f, -0.5f, 0}).build());
		game.pause().stop().destroy();
		assertFalse(sensors.hasListener(activity));
		// The sensor event lands between the resume and the next pause, and FuseOnLeave follows
		// that final pause.
		assertTrue(log().endsWith("FuseOnPause\nFuseOnResume\nFuseOnEvent 41 64284 -3276 0\nFuseOnPause\nFuseOnLeave\n"));
	}
}
