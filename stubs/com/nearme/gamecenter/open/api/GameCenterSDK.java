// Stand-in for the Oppo game center SDK: sign-in from stub.* properties, pay answers unpaid and records the order.
package com.nearme.gamecenter.open.api;

import android.app.Activity;

public class GameCenterSDK {
	private static GameCenterSDK instance;
	public static boolean paid = false;
	public static String lastOrder;
	private String accessToken;

	public static GameCenterSDK getInstance() {
		if (instance == null) {
			instance = new GameCenterSDK();
		}
		return instance;
	}

	public void doLogin(ApiCallback callback, Activity activity) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			callback.onFailure(login, -1);
		} else {
			String user = System.getProperty("stub.user", "player");
			accessToken = "key=" + user + "&secret=" + System.getProperty("stub.token", "token-" + user);
			callback.onSuccess("", 0);
		}
	}

	public String doGetAccessToken() {
		return accessToken;
	}

	public void doPay(int amount, String productName, String orderId, ApiCallback callback, Activity activity) {
		lastOrder = amount + " " + productName + " " + orderId;
		System.out.println("Oppo pay " + lastOrder);
		if (paid) {
			callback.onSuccess(orderId, 0);
		} else {
			callback.onFailure("cancel", -1);
		}
	}
}
