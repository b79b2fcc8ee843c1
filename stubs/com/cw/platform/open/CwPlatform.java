// Stand-in for the YuJian platform SDK: init, sign-in, float button, pay, game data and release.
package com.cw.platform.open;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CwPlatform {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	private static CwPlatform instance;
	public boolean floatShown;
	private boolean initSuc;
	private CwLoginListener loginListener;
	private CwCallbackListener cancelLogListener, payResultListener;
	/** What the SDK calls when the player logs out in its own pages. */
	public CwCallbackListener logoutListener;

	static void record(String call) {
		calls.add(call);
		System.out.println("CwPlatform " + call);
	}

	public static CwPlatform getInstance() {
		if (instance == null) {
			instance = new CwPlatform();
		}
		return instance;
	}

	public boolean isInitSuc() {
		return initSuc;
	}

	/** Answers 200, the project's code for a successful init. */
	public void initSDK(Activity activity, String appId, String signKey, int debugMode, String packetId,
			CwCallbackListener listener) {
		record("init " + appId + " " + packetId);
		initSuc = true;
		listener.callback(200);
	}

	public void setLoginListener(CwLoginListener listener) {
		loginListener = listener;
	}

	public void setCancelLogListener(CwCallbackListener listener) {
		cancelLogListener = listener;
	}

	public void setLogoutListener(CwCallbackListener listener) {
		logoutListener = listener;
	}

	public void setPayResultListener(CwCallbackListener listener) {
		payResultListener = listener;
	}

	/** Answers the listeners set after init; 103, the project's cancel code, for cancel or fail. */
	public void cwLoginView(Activity activity) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			if (cancelLogListener != null) {
				cancelLogListener.callback(103);
			}
		} else if (loginListener != null) {
			String user = System.getProperty("stub.user", "player");
			loginListener.callback(new CwLogin(user, System.getProperty("stub.token", "token-" + user)));
		}
	}

	/** Records the order; answers 105 (cancelled) unless a test set paid (106). */
	public void enterPayCenterView(Activity activity, int couponNum, String orderId, int money, String productName) {
		record("enterPayCenterView " + couponNum + " " + orderId + " " + money + " " + productName);
		if (payResultListener != null) {
			payResultListener.callback(paid ? 106 : 105);
		}
	}

	public void collectGameData(Activity activity, int dataType, int serverId, String roleName, String roleLevel,
			String extend) {
		record("collectGameData " + dataType + " " + serverId + " " + roleName + " " + roleLevel + " " + extend);
	}

	public void cwShowFloat(Activity activity) {
		floatShown = true;
		record("float shown");
	}

	public void cwHideFloat() {
		floatShown = false;
		record("float hidden");
	}

	public void cwRecycleFloat() {
		floatShown = false;
		record("float recycled");
	}

	/** Answers 200, as init's success. */
	public void releaseRes(Context context, CwCallbackListener listener) {
		record("releaseRes");
		listener.callback(200);
	}
}
