// Stand-in for the UC game SDK: sign-in from stub.* properties, logout notice, float button, extend data, exit.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;

import org.json.JSONObject;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	public static boolean floatButtonShown;
	public static String lastExtendData;
	private UCCallbackListener<String> logoutListener;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		System.out.println("UC init");
		listener.callback(0, "init");
	}

	/** 0 sets the sid; -1 when cancelled or failed. */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		// Unlike the UC SDK, which shows its sign-in page, this stub shows nothing. It answers at
		// once from the stub.login, stub.user and stub.token system properties, and both cancel
		// and fail give -1.
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			listener.callback(-1, login);
		} else {
			String user = System.getProperty("stub.user", "player");
			sid = System.getProperty("stub.token", "token-" + user);
			listener.callback(0, "login");
		}
	}

	public String getSid() {
		return sid;
	}

	/** Tells the logout notice listener. */
	public void logout() throws UCCallbackListenerNullException {
		sid = null;
		System.out.println("UC logout");
		if (logoutListener != null) {
			logoutListener.callback(0, "logout");
		}
	}

	public void submitExtendData(String type, JSONObject data) {
		lastExtendData = type + " " + data;
		System.out.println("UC extend data " + lastExtendData);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		System.out.println("UC float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		floatButtonShown = visible;
		System.out.println("UC float button shown " + visible);
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonShown = false;
		System.out.println("UC float button destroyed");
	}

	/** -702: the player leaves. */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		System.out.println("UC exit");
		listener.callback(-702, "exit");
	}
}
