// Stand-in for the Sogou game center SDK: init, sign-in from stub.* properties, user switch, payment that stays unpaid, exit.
package com.sogou.gamecenter.sdk;

import android.app.Activity;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import java.util.Map;
import java.util.TreeMap;

public class SogouGamePlatform {
	private static final SogouGamePlatform instance = new SogouGamePlatform();
	/** Only a test sets this, to get the success answer. */
	public static boolean paid = false;
	public static Map<String, Object> lastOrder;

	public static SogouGamePlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, InitCallbackListener listener) {
		System.out.println("Sogou init");
		listener.initSuccess();
	}

	/** The user; code 1 when cancelled, -1 when failed. */
	public void login(Activity activity, LoginCallbackListener listener) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.loginFail(1, "cancelled");
		} else if ("fail".equals(login)) {
			listener.loginFail(-1, "failed");
		} else {
			listener.loginSuccess(0, user());
		}
	}

	public void switchUser(Activity activity, SwitchUserListener listener) {
		System.out.println("Sogou switch user");
		listener.switchSuccess(0, user());
	}

	/**
	 * Answers at once with no pay screen, unlike Sogou's SDK, which lets the player pay in its own
	 * screen before answering.
	 */
	public void pay(Activity activity, Map<String, Object> params, PayCallbackListener listener, boolean debug) {
		lastOrder = new TreeMap<String, Object>(params);
		System.out.println("Sogou pay " + lastOrder);
		String appData = (String) params.get("app_data");
		if (paid) {
			listener.paySuccess("order-" + appData, appData);
		} else {
			listener.payFail(-1, null, appData);
		}
	}

	public void exit(OnExitListener listener) {
		System.out.println("Sogou exit");
		listener.onCompleted();
	}

	private UserInfo user() {
		String user = System.getProperty("stub.user", "player");
		return new UserInfo(user, System.getProperty("stub.token", "token-" + user));
	}
}
