// Stand-in for the TalkingData game analytics SDK: records each call with its arguments.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TalkingDataGA {
	public static final List<String> calls = new ArrayList<String>();

	/**
	 * This only keeps and prints the call; the stub sends nothing to the TalkingData analytics
	 * service.
	 */
	static void record(String call) {
		calls.add(call);
		System.out.println("TalkingData " + call);
	}

	public static void init(Context context, String appId, String channelId) {
		record("init " + appId + " " + channelId);
	}

	public static void onResume(Activity activity) {
		record("onResume");
	}

	public static void onPause(Activity activity) {
		record("onPause");
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		// The TreeMap sorts the event data by key so the recorded line stays the same from run to
		// run.
		record("onEvent " + eventId + " " + new TreeMap<String, Object>(eventData));
	}
}
