// Stand-in for the Huawei account (HWID) SDK: sign-in answers at once from stub.* properties.
package com.huawei.hwid.openapi;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenHwID {
	public static boolean signedIn;
	private static IHwIDCallBack callBack;

	public static void setLoginProxy(Activity activity, String appId, IHwIDCallBack loginCallBack, Bundle bundle) {
		callBack = loginCallBack;
	}

	/** User info with loginStatus "1" and the access token; "0" when cancelled or failed. */
	public static void login(Bundle bundle) {
		String login = System.getProperty("stub.login", "");
		String user = System.getProperty("stub.user", "player");
		JSONObject info = new JSONObject();
		try {
			if ("cancel".equals(login) || "fail".equals(login)) {
				info.put("loginStatus", "0");
			} else {
				info.put("loginStatus", "1");
				signedIn = true;
				info.put("userID", user);
				info.put("accesstoken", System.getProperty("stub.token", "token-" + user));
			}
		} catch (JSONException e) {
		}
		callBack.onUserInfo(info.toString());
	}

	public static void logout() {
		signedIn = false;
		System.out.println("HWID logout");
	}

	public static void releaseResouce() {
		callBack = null;
	}
}
