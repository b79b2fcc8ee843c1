/*
 * Initializes the pay SDK once per process with the app id and key, then waits for the SDK's
 * splash view to close before launching the g2 activity.
 */
package com.cyrinix.g2.ld.itools;

import android.app.Application;
import android.content.Intent;

import cn.itools.paysdk.ITSAPI;
import cn.itools.paysdk.OnCloseSplashViewListener;

public class GameApplication extends Application {

	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化SDK
		ITSAPI.getInstance().init(this, APP_ID, APP_KEY);

		ITSAPI.getInstance().setOnCloseSplashViewListener(
				new OnCloseSplashViewListener() {

					@Override
					public void onClose() {
						Intent intent = new Intent(GameApplication.this,
								g2.class);
						// The context here is the Application, not an activity, so Android
						// requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
	}
}
