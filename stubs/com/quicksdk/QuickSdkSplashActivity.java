// Stand-in for the Quick channel SDK: the splash, which shows the game's colour and then ends.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class QuickSdkSplashActivity extends Activity {
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
		System.out.println("Quick splash shown");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				System.out.println("Quick splash stopped");
				onSplashStop();
			}
		});
	}
}
