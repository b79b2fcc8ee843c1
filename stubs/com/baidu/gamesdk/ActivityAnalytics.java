// Stand-in for the Baidu game SDK: the analytics page, counted while the activity is resumed.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
	public boolean shown;

	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		shown = true;
		System.out.println("BDGameSDK analytics resumed");
	}

	public void onPause() {
		shown = false;
		System.out.println("BDGameSDK analytics paused");
	}
}
