// Stand-in for the Gionee game SDK: sign-in from stub.* properties.
package com.gionee.gamesdk;

import android.content.Context;

public class GamePlatform {
	public interface LoginListener {
		void onSuccess(AccountInfo accountInfo);

		void onError(Exception e);

		void onCancel();
	}

	private static GamePlatform instance;

	public static GamePlatform getInstance(Context context) {
		if (instance == null) {
			instance = new GamePlatform();
		}
		return instance;
	}

	public void init(String apiKey) {
		System.out.println("Gionee init " + apiKey);
	}

	/**
	 * Ignores requestCode and showLogin and answers at once, where the Gionee SDK shows its
	 * account page first.
	 */
	public void loginAccount(int requestCode, boolean showLogin, LoginListener listener) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.onCancel();
		} else if ("fail".equals(login)) {
			listener.onError(new Exception("login failed"));
		} else {
			AccountInfo account = new AccountInfo();
			account.mPlayerId = System.getProperty("stub.user", "player");
			account.mToken = System.getProperty("stub.token", "token-" + account.mPlayerId);
			listener.onSuccess(account);
		}
	}
}
