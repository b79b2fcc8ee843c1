// Stand-in for the Cocos2d-x Java library: the engine's activity, with a plain surface as its GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class Cocos2dxActivity extends Activity {
	protected SurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new SurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	/** The engine's GL thread: here the main looper, so runs stay in order. */
	public void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
