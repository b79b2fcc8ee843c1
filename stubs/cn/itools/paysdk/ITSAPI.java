// Stand-in for the iTools pay SDK: sign-in, wallet pay, float view, splash and lifecycle.
package cn.itools.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ITSAPI {
	public static final List<String> calls = new ArrayList<String>();
	private static ITSAPI instance;
	public OnLogoutListener logoutListener;
	public boolean floatShown;
	private String user;

	static void record(String call) {
		calls.add(call);
		System.out.println("ITSAPI " + call);
	}

	public static ITSAPI getInstance() {
		if (instance == null) {
			instance = new ITSAPI();
		}
		return instance;
	}

	/**
	 * Only records: no splash is drawn and context and appKey are ignored, where the SDK's init
	 * shows its splash.
	 */
	public void init(Context context, String appId, String appKey) {
		record("init " + appId + ", splash shown");
	}

	/** The splash closes once the main looper runs. */
	public void setOnCloseSplashViewListener(final OnCloseSplashViewListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				record("splash closed");
				listener.onClose();
			}
		});
	}

	public void setLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	/**
	 * Answers at once from stub.login and shows no view, where the SDK shows a sign-in view and
	 * answers after the player acts.
	 */
	public void showLoginView(Activity activity, OnLoginListener listener) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel")) {
			listener.onLogin(LoginRetCode.LOGIN_CANCEL);
		} else if (login.equals("fail")) {
			listener.onLogin(LoginRetCode.LOGIN_FAIL);
		} else {
			user = System.getProperty("stub.user", "player");
			listener.onLogin(LoginRetCode.LOGIN_SUCESS);
		}
	}

	public boolean isLogined() {
		return user != null;
	}

	public String getSessionId() {
		return System.getProperty("stub.token", "token-" + user);
	}

	public String getUserId() {
		return user;
	}

	public String getUserName() {
		return user;
	}

	public void showFloatView(Activity activity) {
		floatShown = true;
		record("float shown");
	}

	public void removeFloatView() {
		floatShown = false;
		record("float removed");
	}

	/** Records the order; the pay view closes unpaid. */
	public void walletPay(Activity activity, String name, String orderId, float money, OnClosePayViewListener listener) {
		record("walletPay " + name + " " + orderId + " " + money);
		listener.onClose();
	}

	public void onExit() {
		record("exit");
	}

	public void onResume(Activity activity) {
		record("onResume");
	}

	public void onStop(Activity activity) {
		record("onStop");
	}
}
