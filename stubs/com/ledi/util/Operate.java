// Stand-in for the QiTianLeDi SDK: init, sign-in, pay and float view.
package com.ledi.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Operate {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	public static boolean floatShown;
	private static CallbackListener callback;
	private static LoadPayCallBackLinstener payCallback;

	static void record(String call) {
		calls.add(call);
		System.out.println("Operate " + call);
	}

	public static void init(Activity activity, String gid, String packageName, String gameName,
			CallbackListener callbackListener, LoadPayCallBackLinstener payListener) {
		record("init " + gid + " " + packageName + " " + gameName);
		callback = callbackListener;
		payCallback = payListener;
		callback.init(true);
	}

	/** The sign-in page: answers at once through the listener given to init. */
	public static void startMain(Activity activity) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			callback.loginBackKey(false);
		} else {
			String user = System.getProperty("stub.user", "player");
			callback.loginReback(System.getProperty("stub.token", "token-" + user), user);
		}
	}

	/** Records the order; answers unpaid unless a test set paid. */
	public static void payMoney(Activity activity, int serverId, int money, String orderId) {
		record("payMoney " + serverId + " " + money + " " + orderId);
		payCallback.isPayBack(paid);
	}

	/**
	 * x, y and flag are ignored and nothing is drawn, where the SDK shows a float view.
	 */
	public static void showFloatView(Activity activity, int x, int y, boolean flag) {
		floatShown = true;
		record("float shown");
	}

	public static void destoryFloatView(Context context) {
		floatShown = false;
		record("float removed");
	}
}
