/*
 * Activity that connects native game code to the KS game SDK for login, entering the game, payment
 * and logout. Each static JNI method returns an empty string at once and posts the real work to
 * the UI thread through the instance that onCreate stores in util, so these calls rely on onCreate
 * having run first. The SDK reports back through one callback object registered in onCreate. Login
 * results go to the game as a Result string on the GL thread, and the static saved fields let a
 * later login request be answered without asking the SDK again.
 */
package com.cyrinix.g2.ld.jinShan;

import android.os.Bundle;
import android.util.Log;

import com.ijinshan.ksmglogin.inteface.IKSGameSdkCallback;
import com.ijinshan.ksmglogin.manager.KSGameSdkManager;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class g2 extends com.cyrinix.g2.g2 {
	/**
	 * Set to this activity in onCreate; sharedUtil returns it as is, with no fallback if it is
	 * still null.
	 */
	public static g2 util;
	private String TAG = "jinshan";
	// Login data kept from the last successful SDK login, replayed on later login requests
	private static String savedMutk = null;
	private static String savedClientIp = null;
	private static long savedTime = 0L;

	public static g2 sharedUtil() {
		return util;
	}

	/**
	 * The login outcome does not come from this return value but later, through
	 * androidJinShanloginCallback, either from the saved data or from the SDK callback.
	 */
	public static String startLoginJNI(String param) {
		Log.d("金山", "startLoginJNI...");
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().jinShanLogin();
			}
		});
		return "";
	}

	public static String entryGameJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().entryGameJinShan(param);
			}
		});
		return "";
	}

	public static String startPayJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().startPayJinShan(param);
			}
		});
		return "";
	}

	public static String doUserLogoutJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().doUserLogout(param);
			}
		});
		return "";
	}

	private void entryGameJinShan(String param) {
		KSGameSdkManager.getInstance().entryGame(this);
	}

	private void jinShanLogin() {
		Log.d("金山", "jinShanLogin...");
		// A non-zero savedTime means a login already succeeded in this process. The stored mutk,
		// IP and original login second are then sent again without calling the SDK. A logout or
		// account switch clears savedTime, so the next login goes to the SDK.
		if (savedTime > 0L) {
			Result result = new Result();
			result.put("mutk", savedMutk);
			result.put("client_ip", savedClientIp);
			result.put("time", savedTime);
			AndroidSupport.callbackOnGLThread("androidJinShanloginCallback", result.toString());
		} else {
			KSGameSdkManager.getInstance().login(this);
		}
	}

	public void doUserLogout(String param) {
		KSGameSdkManager.getInstance().logout(this);
	}

	private void startPayJinShan(String jsonParam) {
		System.out.println("java startPayJinShan = " + jsonParam);
		Param param = new Param(jsonParam);
		// The payment value is multiplied by 100 and made a string, so a payment of 6 is sent as
		// "600".
		String amount = 100 * param.getInt("payment") + "";
		String goodsId = param.getString("orderId");
		String description = param.getString("sname");

		KSGameSdkManager.getInstance().pay(goodsId, amount, "1", description);
	}

	/**
	 * Walks the interfaces and their addresses in enumeration order and returns the host string of
	 * the first non-loopback address, which may be IPv4 or IPv6. If none is found, or a
	 * SocketException occurs, it returns an empty string.
	 */
	public String getLocalIpAddress() {
		String ips = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						ips = inetAddress.getHostAddress();
						return ips;
					}
				}
			}
		} catch (SocketException ex) {
		}
		return ips;
	}

	private IKSGameSdkCallback mIksGameSdkCallback = new IKSGameSdkCallback() {
		public void onPayResult(boolean bSucceed) {
			Log.i(g2.this.TAG, "回调：支付结果：" + (bSucceed ? "成功" : "失败或者取消了"));
		}

		public void onQuitGame() {
			Log.i(g2.this.TAG, "回调：退出游戏");
		}

		public void onLoginResult(boolean isSuccess, String uid, String name, String mutk) {
			Log.i(g2.this.TAG, "回调：登录结果 是否成功:" + (isSuccess ? "是" : "否") + " uid:" + uid);
			String ip = g2.this.getLocalIpAddress();
			Log.i(g2.this.TAG, "回调：ip = " + ip);
			Result result;
			if (isSuccess) {
				result = new Result();
				result.put("mutk", mutk);
				result.put("client_ip", ip);
				// Whole seconds since the epoch, so a reading of 5,999 ms would become 5.
				long time = System.currentTimeMillis() / 1000L;
				result.put("time", time);
				g2.savedMutk = mutk;
				g2.savedClientIp = ip;
				g2.savedTime = time;
			} else {
				// On failure a Result built with 0 and an empty string is sent, and the previously
				// saved login is left untouched.
				result = new Result(0, "");
			}
			AndroidSupport.callbackOnGLThread("androidJinShanloginCallback", result.toString());
		}

		public void onLogout() {
			Log.i(g2.this.TAG, "回调：注销/切换了账号");
			// Only savedTime is reset; the old mutk and IP stay but are ignored, since
			// jinShanLogin checks savedTime alone.
			g2.savedTime = 0L;
		}
	};

	protected void onCreate(Bundle b) {
		super.onCreate(b);
		util = this;

		KSGameSdkManager.getInstance().init(this, this.mIksGameSdkCallback);
	}
}
