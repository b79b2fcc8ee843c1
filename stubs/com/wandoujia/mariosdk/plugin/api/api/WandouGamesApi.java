// Stand-in for the Wandoujia game SDK: init, sign-in from stub.* properties, logout, and payment that stays unpaid.
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public class WandouGamesApi {
	/** Only a test sets this, to get the success answer. */
	public static boolean paid = false;
	public static String lastOrder;
	public static boolean signedIn;

	/**
	 * The app key and secret key are ignored here, so a wrong pair passes unnoticed in this stub.
	 */
	public WandouGamesApi(Context context, String appKey, String secretKey) {
	}

	public void init(Activity activity) {
		System.out.println("Wandoujia init");
	}

	/** The player; CANCEL or FAIL with no player when cancelled or failed. */
	public void login(OnLoginFinishedListener listener) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.onLoginFinished(LoginFinishType.CANCEL, null);
		} else if ("fail".equals(login)) {
			listener.onLoginFinished(LoginFinishType.FAIL, null);
		} else {
			String user = System.getProperty("stub.user", "player");
			signedIn = true;
			listener.onLoginFinished(LoginFinishType.LOGIN,
					new UnverifiedPlayer(user, System.getProperty("stub.token", "token-" + user)));
		}
	}

	public void logout(OnLogoutFinishedListener listener) {
		signedIn = false;
		System.out.println("Wandoujia logout");
		listener.onLoginFinished(LogoutFinishType.LOGOUT);
	}

	public void pay(Activity activity, String productName, long price, String orderId, OnPayFinishedListener listener) {
		lastOrder = productName + " " + price + " " + orderId;
		System.out.println("Wandoujia pay " + lastOrder);
		if (paid) {
			// The PayResult handed to the listener is empty in this stub, so it carries no order
			// details in either answer.
			listener.onPaySuccess(new PayResult());
		} else {
			listener.onPayFail(new PayResult());
		}
	}
}
