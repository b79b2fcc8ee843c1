// Stand-in for the MuZhiWan SDK: sign-in from stub.* properties, pay answers unpaid and records the order.
package com.muzhiwan.sdk.login;

import android.content.Context;

public class MzwApiFactory {
	private static MzwApiFactory instance;
	public static boolean paid = false;
	public static boolean loggedOut;
	public static String lastOrder;

	public static MzwApiFactory getInstance() {
		if (instance == null) {
			instance = new MzwApiFactory();
		}
		return instance;
	}

	public void doLogin(Context context, MzwApiCallback callback) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			callback.onResult(0, null);
		} else if ("fail".equals(login)) {
			callback.onResult(-1, "login failed");
		} else {
			loggedOut = false;
			String user = System.getProperty("stub.user", "player");
			callback.onResult(1, System.getProperty("stub.token", "token-" + user));
		}
	}

	public void doLogout(Context context) {
		loggedOut = true;
		System.out.println("MuZhiWan logout");
	}

	public void doPay(Context context, int money, String productName, String orderId, MzwApiCallback callback) {
		lastOrder = money + " " + productName + " " + orderId;
		System.out.println("MuZhiWan pay " + lastOrder);
		callback.onResult(paid ? 1 : 0, orderId);
	}
}
