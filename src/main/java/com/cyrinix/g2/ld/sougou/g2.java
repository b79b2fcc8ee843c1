/*
 * Bridges the game engine to the Sogou game platform SDK from an Android activity. The static
 * entry points post login, logout and payment work onto the UI thread of the shared instance.
 * Login outcomes go back to the engine through AndroidSupport.callbackOnGLThread as serialized
 * Result strings. onCreate stores the running activity in util and initialises the platform, and a
 * failed init shows the error and quits. Quitting goes through the platform's exit flow.
 */
package com.cyrinix.g2.ld.sougou;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import java.util.HashMap;
import java.util.Map;

public class g2 extends com.cyrinix.g2.g2 implements SwitchUserListener {
	/**
	 * Platform singleton fetched in the constructor; each SDK call in this class goes through it.
	 */
	private SogouGamePlatform mSogouGamePlatform;
	/**
	 * Read by the static entry points; onCreate replaces it with the running activity.
	 */
	public static g2 util;

	public g2() {
		mSogouGamePlatform = SogouGamePlatform.getInstance();
	}

	/**
	 * Builds a new instance only when util is still null, so calls before onCreate do not get the
	 * live activity.
	 */
	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	/**
	 * Returns an empty string at once; the login result reaches the engine later through
	 * androidSouGouloginCallback.
	 */
	public static String startLoginJNI(final String args) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				g2.sharedUtil().doSdkLogin(args);
			}
		});
		return "";
	}

	public static String doUserLogoutJNI(final String args) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				g2.sharedUtil().doUserLogout(args);
			}
		});
		return "";
	}

	public static String startPayJNI(final String args) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				g2.sharedUtil().startPaySouGou(args);
			}
		});
		return "";
	}

	@Override
	public boolean askQuit() {
		// askQuit reports true right away, but the game only quits once the SDK calls onCompleted.
		mSogouGamePlatform.exit(new OnExitListener(this) {
			public void onCompleted() {
				com.cyrinix.g2.g2.activity.quitGame();
			}
		});
		return true;
	}

	/**
	 * SDK登陆接口.
	 * 
	 */
	protected void doSdkLogin(String args) {
		// Each outcome, success or failure, sends exactly one message to
		// androidSouGouloginCallback.
		mSogouGamePlatform.login(this, new LoginCallbackListener() {
			Result result = null;

			@Override
			public void loginSuccess(int code, UserInfo info) {
				// 通知游戏
				result = new Result();
				result.put("success", true);
				result.put("uid", info.getUserId()); // 用户id
				result.put("sid", info.getSessionKey()); // 用户的sessionKey

				AndroidSupport.callbackOnGLThread(
						"androidSouGouloginCallback", result.toString());
			}

			@Override
			public void loginFail(int code, String error) {
				// 通知游戏
				if (code == 1) {
					result = new Result(0, "");
				} else {
					result = new Result(code, error);
				}
				AndroidSupport.callbackOnGLThread(
						"androidSouGouloginCallback", result.toString());
			}
		});

	}

	public void doUserLogout(String param) {
		// The engine returns to its cover scene before the switch starts; the switch callbacks
		// below are empty, so the engine hears nothing about the outcome.
		AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
		mSogouGamePlatform.switchUser(this,this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this, the static entry points could act on an instance other than the running
		// activity.
		util = this;

		mSogouGamePlatform.init(this, new InitCallbackListener() {

			@Override
			public void initSuccess() {
			}

			@Override
			public void initFail(int code, String error) {
				Toast.makeText(g2.this, error, Toast.LENGTH_LONG)
						.show();
				// A failed init ends the game, since no SDK call can follow.
				activity.quitGame();
			}
		});
	}

	public void startPaySouGou(String roleInfo) {
		System.out.println("java startPaySouGou = " + roleInfo);
		// roleInfo must hold payment, orderId and productName.
		Param param = new Param(roleInfo);
		int payment = param.getInt("payment");
		String orderID = param.getString("orderId");
		String productName = param.getString("productName");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("currency", "符石");
		// Currency label and rate are fixed here; only amount, product_name and app_data come from
		// the engine.
		params.put("rate",10);
		params.put("amount",payment);
		params.put("product_name",productName);
		// The engine's order id travels as app_data, which the pay callbacks receive back as
		// appData.
		params.put("app_data",orderID);
		mSogouGamePlatform.pay(this, params, new PayCallbackListener() {

			@Override
			public void paySuccess(String orderId, String appData) {
				// 支付成功
			}

			// Failure is only logged, and success does nothing, so the engine is never told the
			// payment outcome.
			@Override
			public void payFail(int errCode, String orderId, String appData) {
				// A null orderId only changes the log tag and drops the order id from the message.
				if (orderId!=null)
					Log.e("支付失败", "payFail code:" + errCode + "orderId:"
							+ orderId + " appData:" + appData);
				else
					Log.e("支付失败，订单号为空", "payFail code:" + errCode + " appData:"
							+ appData);
			}
		}, false);
	}

	@Override
	public void switchSuccess(int code, UserInfo info) {

	}

	@Override
	public void switchFail(int code, String error) {

	}
}
