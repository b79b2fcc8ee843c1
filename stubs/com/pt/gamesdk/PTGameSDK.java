// Stand-in for the TiZi game SDK: init, sign-in, float window, pay and lifecycle.
package com.pt.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.pt.gamesdk.init.InitCallBackListener;
import com.pt.gamesdk.login.callback.LoginCallBackListener;
import com.pt.gamesdk.pay.bean.PaymentInfo;
import com.pt.gamesdk.pay.callback.PayCallBackListener;
import com.pt.gamesdk.user.callback.UserManagerCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class PTGameSDK {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	public static boolean floatShown;
	private static PTGameSDK instance;

	static void record(String call) {
		calls.add(call);
		System.out.println("PTGameSDK " + call);
	}

	public static PTGameSDK getInstance(Context context) {
		if (instance == null) {
			instance = new PTGameSDK();
		}
		return instance;
	}

	/** Answers 2, the project's code for a successful init. */
	public void initPTSDK(Activity activity, String cpId, String agentId, boolean debug, int type,
			InitCallBackListener listener) {
		record("init " + cpId + " " + agentId);
		listener.callback(2, "");
	}

	/** 3000 with the session id signs in; 3, the only other code the project knows, for cancel or fail. */
	public void showLoginWindow(Activity activity, LoginCallBackListener listener) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			listener.callback(3, "");
		} else {
			String user = System.getProperty("stub.user", "player");
			listener.callback(3000, System.getProperty("stub.token", "token-" + user));
		}
	}

	public void startFloatServer(Activity activity, UserManagerCallBackListener listener) {
		floatShown = true;
		record("float shown");
	}

	/** Records the order; answers unpaid (0) unless a test set paid (1); the project reads no code. */
	public void showPayWindow(Activity activity, PaymentInfo info, PayCallBackListener listener) {
		record("pay " + info);
		listener.callback(paid ? 1 : 0, "");
	}

	public void sdkOnResume() {
		record("onResume");
	}

	public void sdkOnStop() {
		record("onStop");
	}

	public void sdkOnDestroy() {
		floatShown = false;
		record("onDestroy");
	}
}
