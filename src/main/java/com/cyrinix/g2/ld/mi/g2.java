/*
 * Activity that handles Mi account login for native code: startLoginJNI posts doSdkLogin to the UI
 * thread, which calls miLogin with this activity as both context and listener. The SDK then calls
 * finishLoginProcess, which turns the result code into a Result string sent to
 * androidMIloginCallback on the GL thread.
 */
package com.cyrinix.g2.ld.mi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Result;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class g2 extends com.cyrinix.g2.g2 implements OnLoginProcessListener {
	public static g2 util;

	/**
	 * Shows a short toast chosen by msg.what: 10000 login succeeded, 20000 login failed, 30000
	 * logout succeeded, 40000 logout failed, 50000 already running so do not repeat; any other
	 * value shows nothing.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10000:
				Toast.makeText(g2.this, "登录成功", Toast.LENGTH_SHORT).show();
				break;
			case 20000:
				Toast.makeText(g2.this, "登录失败", Toast.LENGTH_SHORT).show();
				break;
			case 30000:
				Toast.makeText(g2.this, "注销成功", Toast.LENGTH_SHORT).show();
				break;
			case 40000:
				Toast.makeText(g2.this, "注销失败", Toast.LENGTH_SHORT).show();
				break;
			case 50000:
				Toast.makeText(g2.this, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		util = this;
	}

	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	public static String startLoginJNI(final String param) {
		Log.d("anzhi", "startLoginJNI...");
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().doSdkLogin(param);
			}
		});

		return "";
	}

	public void doSdkLogin(final String param) {
		Log.d("anzhi", "doSdkLogin...");
		MiCommplatform.getInstance().miLogin(this, this);
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		String uid = "";
		System.out.println("----login-------" + code + "，uid:" + (accountInfo != null ? accountInfo.getUid() : ""));

		// Code 0 sends uid and session; -102 and -12 both send a Result built with 0 and an empty
		// string; any other code sends nothing, so the game gets no login callback.
		switch (code) {
		case 0:
			uid = accountInfo.getUid() + "";
			String sessionId = accountInfo.getSessionId();

			Result result = new Result();
			result.put("uid", uid);
			result.put("session", sessionId);

			AndroidSupport.callbackOnGLThread("androidMIloginCallback", result.toString());
			break;

		case -102:
			AndroidSupport.callbackOnGLThread("androidMIloginCallback", new Result(0, "").toString());
			break;
		case -12:
			AndroidSupport.callbackOnGLThread("androidMIloginCallback", new Result(0, "").toString());
			break;

		default:
			break;
		}
	}

}
