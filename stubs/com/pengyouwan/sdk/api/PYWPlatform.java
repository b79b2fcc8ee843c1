// Stand-in for the PengYouWan channel SDK: sign-in, charge centre and exit, answered as events.
package com.pengyouwan.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class PYWPlatform {
	/** The listener given to initSDK; the SDK's own events (such as a logout) reach the game through it. */
	public static OnSDKEventListener listener;

	/** The last order handed to openChargeCenter; paid (false) is for tests only. */
	public static Map<String, Object> lastOrder;
	public static boolean paid;

	public static void initSDK(Context context, SDKConfig config, OnSDKEventListener eventListener) {
		listener = eventListener;
		System.out.println("PengYouWan init");
	}

	public static void openLogin(Activity activity) {
		String login = System.getProperty("stub.login", "");
		Bundle bundle = new Bundle();
		if (login.equals("cancel") || login.equals("fail")) {
			bundle.putString("sdk_extra_erro", login.equals("cancel") ? "login cancelled" : "login failed");
			listener.onEvent(4, bundle);
		} else {
			bundle.putSerializable("sdk_extra_user", new User(System.getProperty("stub.user", "player")));
			listener.onEvent(1, bundle);
		}
	}

	public static void openChargeCenter(Activity activity, Map<String, Object> params, boolean landscape) {
		lastOrder = params;
		System.out.println("PengYouWan charge " + params);
		Bundle bundle = new Bundle();
		bundle.putString("sdk_extra_orderid", "" + params.get("order_id"));
		listener.onEvent(paid ? 2 : 6, bundle);
	}

	public static void exit(Activity activity) {
		listener.onEvent(7, new Bundle());
	}
}
