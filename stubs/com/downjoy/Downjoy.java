// Stand-in for the Downjoy SDK: sign-in from stub.* properties; keeps whether its icon shows.
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Downjoy {
	public static boolean iconShown;
	private boolean iconAfterLogin;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		System.out.println("Downjoy init " + appId);
		return new Downjoy();
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		iconAfterLogin = show;
	}

	public void setInitLocation(int location) {
	}

	/** The mid and token; error 100 when cancelled, 101 when failed. */
	public void openLoginDialog(Activity activity, CallbackListener listener) {
		// The Downjoy SDK opens a dialog for the player, but this stub opens none and answers at
		// once from the stub.* system properties.
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.onLoginError(new DownjoyError(100, "cancelled"));
		} else if ("fail".equals(login)) {
			listener.onLoginError(new DownjoyError(101, "failed"));
		} else {
			String user = System.getProperty("stub.user", "player");
			Bundle bundle = new Bundle();
			bundle.putString("dj_mid", user);
			bundle.putString("dj_username", user);
			bundle.putString("dj_nickname", user);
			bundle.putString("dj_token", System.getProperty("stub.token", "token-" + user));
			iconShown = iconAfterLogin;
			System.out.println("Downjoy icon shown " + iconShown);
			listener.onLoginSuccess(bundle);
		}
	}

	public void pause() {
	}

	public void resume(Activity activity) {
	}

	public void destroy() {
		iconShown = false;
		System.out.println("Downjoy destroyed");
	}
}
