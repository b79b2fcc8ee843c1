// Stand-in for the Huawei game buoy SDK: its log.
package com.huawei.gamebox.buoy.sdk.util;

import android.util.Log;

public class DebugConfig {
	private static boolean log;

	public static void setLog(boolean on) {
		log = on;
	}

	public static void d(String tag, String message) {
		if (log) {
			Log.d(tag, message);
		}
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
