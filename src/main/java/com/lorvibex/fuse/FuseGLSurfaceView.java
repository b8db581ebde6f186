/*
 * Because the view is its own renderer, the GL thread calls these callbacks: size changes and
 * frames go unchanged to static native functions, and surface creation does nothing.
 */
package com.lorvibex.fuse;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The GL view the engine draws into; as its own renderer it hands size changes and frames to native code. */
public class FuseGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer
{
	public FuseGLSurfaceView(Context context)
	{
		super(context);
		// setRenderer may be called only once per view and starts the rendering thread that later
		// calls the methods below.
		setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		FuseOnSurfaceChanged(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		FuseOnDrawFrame();
	}

	private static native void FuseOnSurfaceChanged(int width, int height);
	private static native void FuseOnDrawFrame();
}
