// Stand-in for the Lenovo game SDK: init, and sign-in that answers at once from stub.* properties.
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

public class LenovoGameApi {
	public interface IAuthResult {
		void onFinished(boolean success, String token);
	}

	public static void doInit(Activity activity, String appId) {
		System.out.println("Lenovo init " + appId);
	}

	/** true with the token; false when cancelled or failed. */
	public static void doAutoLogin(Activity activity, IAuthResult callback) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			callback.onFinished(false, null);
		} else {
			String user = System.getProperty("stub.user", "player");
			callback.onFinished(true, System.getProperty("stub.token", "token-" + user));
		}
	}
}
