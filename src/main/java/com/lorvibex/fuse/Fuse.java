/*
 * Runs a native game engine inside an Activity. onCreate sets up push ads, keeps the screen on,
 * shows a FuseGLSurfaceView and gives the APK path and the files path to native code. Lifecycle
 * calls, touches, key presses and accelerometer readings are each passed on to static native
 * methods, whose library is loaded by a subclass such as ragingthunder. The accelerometer listener
 * is registered on resume and removed on pause.
 */
package com.lorvibex.fuse;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.kuguo.ad.PushAdsManager;

import java.util.List;

public class Fuse extends Activity implements SensorEventListener
{
	private SensorManager m_sensormanager;
	private FuseGLSurfaceView m_glview;
	
	/* 启动酷果广告配置 */
	private void startKuGuo(){
         //1.初始化
		PushAdsManager pushAdsManager = PushAdsManager.getInstance();
	        
		pushAdsManager.setCooId(this, "YOUR_COO_ID");
	        
		    pushAdsManager.receivePushMessage(this, true);
	  }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		/*  开启酷果广告  */
		this.startKuGuo();
	
		/* set the window to not turn off its screen */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		m_glview = new FuseGLSurfaceView(this);
		
		setContentView(m_glview);
		m_sensormanager = (SensorManager)getSystemService(SENSOR_SERVICE);
		String internal_files_path = getFilesDir().getAbsolutePath()+"/";
		// The trailing slash lets native code append file names directly. The int that the native
		// call returns is ignored.
		FuseOnCreate(this,getPackageCodePath(),internal_files_path);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		FuseOnPause();
		if(m_sensormanager!=null)
		{
			// Stops accelerometer events from reaching native code while the activity is paused.
			// onResume registers the listener again.
			m_sensormanager.unregisterListener(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		FuseOnResume();
		if(m_sensormanager!=null)
		{
			List<Sensor> sensors = m_sensormanager.getSensorList(Sensor.TYPE_ALL);
			// Keeps the index of the last accelerometer in the list. s stays -1 when the device
			// has none, so nothing is registered.
			int s = -1;
			for(int i=0; i<sensors.size();i++)
			{
				if(sensors.get(i).getType()==Sensor.TYPE_ACCELEROMETER)
				{
					s = i;
				}
			}
			if(s>=0)
			{
				m_sensormanager.registerListener(this, sensors.get(s), SensorManager.SENSOR_DELAY_FASTEST);
			}
		}
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		FuseOnLeave();
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	// Sends the raw action code and the coordinates of the first pointer only.
    	FuseOnTouch(event.getAction(),event.getX(),event.getY());
    	try
        {
    		//short delay to throttle successive touch events
        	Thread.sleep(20);
        }
        catch(InterruptedException e)
        {
        }
        // Returning true consumes every touch event.
        return true;
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		// 1 marks key down and 0 marks key up. Returning true keeps the system from handling any
		// key, Back included.
		FuseOnInput(keyCode, 1);
    	return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		FuseOnInput(keyCode, 0);
    	return true;
	}
	
	public boolean JNITest(int i)
	{
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if(event.sensor.getType()==Sensor.TYPE_ACCELEROMETER)
		{
			int vals[] = new int[3];
			for(int i=0 ; i<3 ; ++i)
			{
				// Scales each axis to fixed point, truncating toward zero. For example, 9.81 times
				// 6553 gives 64284.
				vals[i] = (int)(event.values[i]*6553);
			}
			// Event class 41 carries the three scaled accelerometer axes.
			FuseOnEvent(41,vals[0],vals[1],vals[2]);
		}
	}
	
	private static native void FuseOnTouch(int eventid, float x, float y);
	private static native void FuseOnInput(int keycode, int event);
	private static native int FuseOnCreate(Fuse app, String apk_path, String internal_files_path);
	private static native void FuseOnPause();
	private static native void FuseOnResume();
	private static native void FuseOnLeave();
	private static native void FuseOnEvent(int eventclass, int p1, int p2, int p3);
}
