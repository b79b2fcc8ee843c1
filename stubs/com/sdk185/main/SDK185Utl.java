// Stand-in for the 185 channel SDK: init, sign-in, sign-out and purchase.
package com.sdk185.main;

import android.app.Activity;

import com.sdk185.utl.LoginCallback;

public class SDK185Utl {
	private static final SDK185Utl instance = new SDK185Utl();

	/** The last order handed to buy; signedIn from a sign-in until a sign-out. */
	public static String lastOrder;
	public static boolean signedIn;

	public static SDK185Utl getIntence() {
		return instance;
	}

	public void init(Activity activity) {
		System.out.println("185 init");
	}

	public void login(Activity activity, LoginCallback callback) {
		String user = System.getProperty("stub.user", "player");
		String login = System.getProperty("stub.login", "");
		if (login.equals("cancel")) {
			callback.fail("login cancelled");
		} else if (login.equals("fail")) {
			callback.fail("login failed");
		} else {
			signedIn = true;
			callback.success(System.getProperty("stub.token", "token-" + user), user);
		}
	}

	public void loginout(Activity activity) {
		signedIn = false;
		System.out.println("185 logout");
	}

	public void buy(Activity activity, String userName, String serverId, String money, String roleName, String userUuid,
			String param1, String info, String param2, String param3) {
		lastOrder = "user=" + userName + " server=" + serverId + " money=" + money + " role=" + roleName
				+ " uid=" + userUuid + " info=" + info;
		System.out.println("185 buy " + lastOrder);
	}
}
