// Stand-in for the Baidu game SDK: sign-in from stub.* properties, pay answers unpaid (cancel) and records the order.
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	public static boolean paid = false;
	public static String lastOrder;
	public static IResponse<Void> sessionInvalidListener;
	public static IResponse<Void> changeAccountListener;
	static String accessToken;

	public static void oldDKSdkSetting(String appId, String appKey) {
		System.out.println("BDGameSDK old setting " + appId);
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
		System.out.println("BDGameSDK init " + setting.appId + " " + setting.domain + " " + setting.orientation);
		listener.onResponse(0, "", null);
	}

	public static void destroy() {
		System.out.println("BDGameSDK destroy");
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void login(IResponse<Void> listener) {
		// The Baidu SDK shows its own sign-in page, but this stub answers at once from the stub.*
		// system properties.
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.onResponse(-20, "cancel", null);
		} else if ("fail".equals(login)) {
			listener.onResponse(-21, "fail", null);
		} else {
			String user = System.getProperty("stub.user", "player");
			accessToken = System.getProperty("stub.token", "token-" + user);
			listener.onResponse(0, "", null);
		}
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> listener) {
		lastOrder = order.toString();
		System.out.println("BDGameSDK pay " + lastOrder);
		// No payment page is shown. The answer is -30 unless a test sets paid.
		if (paid) {
			listener.onResponse(0, "", order);
		} else {
			listener.onResponse(-30, "cancel", order);
		}
	}
}
