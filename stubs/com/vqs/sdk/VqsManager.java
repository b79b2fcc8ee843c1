// Stand-in for the 456 channel SDK: init, sign-in, sign-out and payment through the listeners set.
package com.vqs.sdk;

import android.app.Activity;

import com.vqs.sdk.http.CancelListener;
import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

/**
 * Answers sign-in and payment at once through the listeners set, driven by stub.* properties and
 * the paid flag.
 */
public class VqsManager {
	private static final VqsManager instance = new VqsManager();

	/** The last order handed to Pay; signedIn from a sign-in until a sign-out; paid (false) is for tests only. */
	public static String lastOrder;
	public static boolean signedIn;
	public static boolean paid;

	private LoginListener loginListener;
	private CancelListener cancelListener;
	private PayListener payListener;

	public static VqsManager getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		System.out.println("456 init");
	}

	public void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public void setCancelListener(CancelListener listener) {
		cancelListener = listener;
	}

	public void setPayListener(PayListener listener) {
		payListener = listener;
	}

	public void play() {
		String user = System.getProperty("stub.user", "player");
		String login = System.getProperty("stub.login", "");
		if (login.equals("cancel")) {
			loginListener.LoginCanle("-1");
		} else if (login.equals("fail")) {
			loginListener.LoginFailure("-2");
		} else {
			signedIn = true;
			loginListener.LoginSuccess("0", user, user, "" + System.currentTimeMillis(),
					System.getProperty("stub.token", "token-" + user));
		}
	}

	public void loginCancel() {
		signedIn = false;
		System.out.println("456 logout");
		if (cancelListener != null) {
			cancelListener.CancelSuccess("0");
		}
	}

	/**
	 * Never charges; PayCanle unless paid is true.
	 */
	public void Pay(String money, String productName, String order, String info) {
		lastOrder = "money=" + money + " product=" + productName + " order=" + order + " info=" + info;
		System.out.println("456 pay " + lastOrder);
		if (paid) {
			payListener.PaySuccess(order);
		} else {
			payListener.PayCanle("-1");
		}
	}
}
