// Stand-in for the AY and BT channel SDK: sign-in, payment and the float view.
package com.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

public class YTSDKManager {
	private static final YTSDKManager instance = new YTSDKManager();

	/** The last order handed to showPay; paid (false) is for tests only. */
	public static String lastOrder;
	public static boolean paid;

	public boolean floatShown;
	public boolean started;

	public static YTSDKManager getInstance(Context context) {
		return instance;
	}

	public void showLogin(Activity activity, boolean auto, OnLoginListener listener) {
		// The SDK shows its sign-in page, but this stub shows none and answers at once from the
		// stub.* properties.
		String login = System.getProperty("stub.login", "");
		if (login.equals("cancel")) {
			listener.loginError(new LoginErrorMsg(-1, "login cancelled"));
		} else if (login.equals("fail")) {
			listener.loginError(new LoginErrorMsg(-2, "login failed"));
		} else {
			LogincallBack callBack = new LogincallBack();
			callBack.logintime = System.currentTimeMillis();
			callBack.username = System.getProperty("stub.user", "player");
			listener.loginSuccess(callBack);
		}
	}

	public void showPay(Activity activity, String orderID, String money, String serverID, String productName,
			String body, String roleName, String info, OnPaymentListener listener) {
		lastOrder = "order=" + orderID + " money=" + money + " server=" + serverID + " product=" + productName
				+ " body=" + body + " role=" + roleName + " info=" + info;
		System.out.println("showPay " + lastOrder);
		// No payment page is shown. Unless paid is set, the answer is a cancel with code -1.
		if (paid) {
			PaymentCallbackInfo made = new PaymentCallbackInfo();
			made.money = Integer.parseInt(money);
			made.msg = "paid";
			listener.paymentSuccess(made);
		} else {
			listener.paymentError(new PaymentErrorMsg(-1, "payment cancelled"));
		}
	}

	public void showPay(Activity activity, String orderID, String money, String serverID, String productName,
			String body, String info, OnPaymentListener listener) {
		showPay(activity, orderID, money, serverID, productName, body, null, info, listener);
	}

	public void showFloatView() {
		floatShown = true;
		System.out.println("float view shown");
	}

	public void removeFloatView() {
		floatShown = false;
		System.out.println("float view removed");
	}

	public void onStart() {
		started = true;
		System.out.println("sdk onStart");
	}

	public void recycle() {
		System.out.println("sdk recycled");
	}
}
