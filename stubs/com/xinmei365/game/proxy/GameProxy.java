// Stand-in for the WanPuShiJi game proxy SDK: sign-in, logout, pay, exit and lifecycle.
package com.xinmei365.game.proxy;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GameProxy {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	/** The channel id the SDK's own configuration holds. */
	static final String CHANNEL_ID = "1";
	private static GameProxy instance;
	private XMUserListener userListener;

	static void record(String call) {
		calls.add(call);
		System.out.println("GameProxy " + call);
	}

	public static GameProxy getInstance() {
		if (instance == null) {
			instance = new GameProxy();
		}
		return instance;
	}

	public void applicationInit(Activity activity) {
		record("applicationInit");
	}

	public void setUserListener(Activity activity, XMUserListener listener) {
		userListener = listener;
	}

	public void login(Activity activity, Object extra) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			userListener.onLoginFailed(login, extra);
		} else {
			String user = System.getProperty("stub.user", "player");
			// The user's channel id is always the fixed "1" in this stub, whatever channel the
			// build is for.
			userListener.onLoginSuccess(new XMUser(user, System.getProperty("stub.token", "token-" + user), CHANNEL_ID), extra);
		}
	}

	public void logout(Activity activity, Object extra) {
		record("logout");
		userListener.onLogout(extra);
	}

	/** Records the order; answers unpaid unless a test set paid. */
	public void pay(Activity activity, int price, String chargePoint, int count, String orderId, String callBackUrl,
			PayCallBack callBack) {
		record("pay " + price + " " + chargePoint + " " + count + " " + orderId + " " + callBackUrl);
		if (paid) {
			callBack.onSuccess(orderId);
		} else {
			callBack.onFail("cancel");
		}
	}

	public void exit(Activity activity, XMExitCallback callback) {
		record("exit");
		callback.onExit();
	}

	public void applicationDestroy(Activity activity) {
		record("applicationDestroy");
	}

	public void onCreate(Activity activity) {
		record("onCreate");
	}

	public void onRestart(Activity activity) {
		record("onRestart");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		record("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onPause(Activity activity) {
		record("onPause");
	}

	public void onResume(Activity activity) {
		record("onResume");
	}

	public void onStop(Activity activity) {
		record("onStop");
	}

	public void onDestroy(Activity activity) {
		record("onDestroy");
	}
}
