// Stand-in for the Quick channel SDK: sign-in, sign-out and the player's role.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();

	/** The last role handed to setGameRoleInfo, and whether it was a new one. */
	public static GameRoleInfo lastRole;
	public static boolean lastCreate;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		String login = System.getProperty("stub.login", "");
		if (login.equals("cancel")) {
			QuickSDK.getInstance().loginNotifier.onCancel();
		} else if (login.equals("fail")) {
			QuickSDK.getInstance().loginNotifier.onFailed("-1", "login failed");
		} else {
			String user = System.getProperty("stub.user", "player");
			QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(user, System.getProperty("stub.token", "token-" + user)));
		}
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean create) {
		lastRole = role;
		lastCreate = create;
		System.out.println("Quick role " + role + " create=" + create);
	}
}
