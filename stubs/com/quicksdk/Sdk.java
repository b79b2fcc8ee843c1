// Stand-in for the Quick channel SDK: init, exit and the activity's lifecycle calls, which it records.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
	private static final Sdk instance = new Sdk();

	/** The lifecycle calls and activity results that reached the SDK, in order. */
	public static final List<String> calls = new ArrayList<String>();

	public static Sdk getInstance() {
		return instance;
	}

	private void record(String call) {
		calls.add(call);
		System.out.println("Quick " + call);
	}

	public void init(Activity activity, String productCode, String productKey) {
		record("init");
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		record("exit");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		record("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onCreate(Activity activity) {
		record("onCreate");
	}

	public void onStart(Activity activity) {
		record("onStart");
	}

	public void onRestart(Activity activity) {
		record("onRestart");
	}

	public void onResume(Activity activity) {
		record("onResume");
	}

	public void onNewIntent(Intent intent) {
		record("onNewIntent");
	}

	public void onPause(Activity activity) {
		record("onPause");
	}

	public void onStop(Activity activity) {
		record("onStop");
	}

	public void onDestroy(Activity activity) {
		record("onDestroy");
	}
}
