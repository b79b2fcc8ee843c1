// Stand-in for the Jinshan game login SDK: sign-in from stub.* properties, entry, payment that stays unpaid, logout.
package com.ijinshan.ksmglogin.manager;

import android.app.Activity;

import com.ijinshan.ksmglogin.inteface.IKSGameSdkCallback;

public class KSGameSdkManager {
	private static final KSGameSdkManager instance = new KSGameSdkManager();
	/** Only a test sets this, to get the success answer. */
	public static boolean paid = false;
	public static String lastOrder;
	public static boolean entered;
	public static boolean signedIn;
	private IKSGameSdkCallback callback;

	public static KSGameSdkManager getInstance() {
		return instance;
	}

	public void init(Activity activity, IKSGameSdkCallback callback) {
		this.callback = callback;
		entered = false;
		System.out.println("Jinshan init");
	}

	/** Success with the user and mutk; false when cancelled or failed. */
	public void login(Activity activity) {
		System.out.println("Jinshan login");
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			callback.onLoginResult(false, null, null, null);
		} else {
			String user = System.getProperty("stub.user", "player");
			signedIn = true;
			callback.onLoginResult(true, user, user, System.getProperty("stub.token", "token-" + user));
		}
	}

	public void entryGame(Activity activity) {
		entered = true;
		System.out.println("Jinshan entered game");
	}

	public void pay(String goodsId, String amount, String count, String description) {
		lastOrder = goodsId + " " + amount + " " + count + " " + description;
		System.out.println("Jinshan pay " + lastOrder);
		callback.onPayResult(paid);
	}

	public void logout(Activity activity) {
		signedIn = false;
		System.out.println("Jinshan logout");
		callback.onLogout();
	}
}
