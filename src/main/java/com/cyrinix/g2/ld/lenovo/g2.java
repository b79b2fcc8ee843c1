/*
 * Activity that initialises the Lenovo game SDK in onCreate and, when native code calls
 * startLoginJNI, runs its auto-login on the UI thread.
 */
package com.cyrinix.g2.ld.lenovo;

import android.os.Bundle;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Result;
import com.lenovo.lsf.gamesdk.LenovoGameApi;

public class g2 extends com.cyrinix.g2.g2 {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		util = this;
		LenovoGameApi.doInit(this, "YOUR_LENOVO_APP_ID");
	}

	public static g2 util;

	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	private void lenovoLogin() {
		// A successful login sends the token; a failure sends a Result built with 0 and a "login
		// failed" message, both to androidlenovologinCallback on the GL thread.
		LenovoGameApi.doAutoLogin(this, new LenovoGameApi.IAuthResult() {
			@Override
			public void onFinished(boolean success, String token) {
				Result result;
				if (success) {
					result = new Result();
					result.put("token", token);
				} else {
					result = new Result(0, "登录失败...");
				}
				AndroidSupport.callbackOnGLThread("androidlenovologinCallback", result.toString());
			}
		});
	}

	public static String startLoginJNI(String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().lenovoLogin();
			}
		});
		return "";
	}
}
