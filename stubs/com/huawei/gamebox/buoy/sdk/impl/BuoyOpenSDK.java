// Stand-in for the Huawei game buoy SDK: keeps whether the small window shows (only between init and destroy); hands the user info on.
package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;
import android.content.Context;

import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuoyOpenSDK implements IBuoyOpenSDK {
	private static final BuoyOpenSDK instance = new BuoyOpenSDK();
	public static boolean shown;
	private boolean ready;

	public static BuoyOpenSDK getIntance() {
		return instance;
	}

	public void init(Context context, InitParams params) {
		ready = true;
		System.out.println("buoy init " + params.getAppid());
	}

	public void setShowType(int type) {
	}

	public void showSmallWindow(Context context) {
		shown = ready;
		System.out.println(ready ? "buoy shown" : "buoy not shown: destroyed");
	}

	public void hideSmallWindow(Context context) {
		shown = false;
		System.out.println("buoy hidden");
	}

	public void hideBigWindow(Context context) {
	}

	public void destroy(Context context) {
		ready = false;
		shown = false;
		System.out.println("buoy destroyed");
	}

	/** Hands the fields of the sign-in's JSON to the callback. */
	public boolean onUserInfo(String userInfo, UserInfo callback, Activity activity) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(userInfo);
			for (String key : json.keySet()) {
				map.put(key, json.getString(key));
			}
		} catch (JSONException e) {
			return false;
		}
		callback.dealUserInfo(map);
		return true;
	}
}
