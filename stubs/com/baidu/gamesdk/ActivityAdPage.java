// Stand-in for the Baidu game SDK: the ad page, shown while the activity is resumed.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public boolean shown;

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		shown = true;
		System.out.println("BDGameSDK ad page shown");
	}

	public void onPause() {
		shown = false;
		System.out.println("BDGameSDK ad page hidden");
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
