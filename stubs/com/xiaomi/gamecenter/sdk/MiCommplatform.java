// Stand-in for the Xiaomi game center SDK: the platform, whose sign-in answers at once from stub.* properties.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
	private static MiCommplatform instance;

	/** Null until Init has run. */
	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
		System.out.println("Mi init " + appInfo.getAppId());
	}

	/** 0 with the account; -12 when cancelled, -102 when failed. */
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login)) {
			listener.finishLoginProcess(-12, null);
		} else if ("fail".equals(login)) {
			listener.finishLoginProcess(-102, null);
		} else {
			String user = System.getProperty("stub.user", "player");
			listener.finishLoginProcess(0, new MiAccountInfo(user, System.getProperty("stub.token", "token-" + user)));
		}
	}
}
