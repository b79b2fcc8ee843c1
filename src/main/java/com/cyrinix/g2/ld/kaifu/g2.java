/*
 * Activity that passes native login and payment requests to the Xmw SDK on the UI thread and
 * returns the login outcome to the game as a Result string on the GL thread; payment results are
 * only printed.
 */
package com.cyrinix.g2.ld.kaifu;

import android.os.Bundle;
import android.os.Handler;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class g2 extends com.cyrinix.g2.g2 {
	public static g2 util;
	public String token = "";
	public Handler handler;

	/**
	 * Returns the instance stored by onCreate; if none is stored yet, it constructs one and keeps
	 * it until onCreate replaces it.
	 */
	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	public static String loginGameJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().loginGame(param);
			}
		});
		return "";
	}

	public static String buyProductJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				g2.sharedUtil().buyProduct(param);
			}
		});
		return "";
	}

	/**
	 * Parses data as JSON and ignores code. A non-empty authorization_code is sent as "code",
	 * while an absent or empty one sends a Result built with 0 and an empty string. If data is not
	 * valid JSON, the stack trace is printed and no callback reaches the game.
	 */
	public XmwIDispatcherCallback logincallback = new XmwIDispatcherCallback() {
		@Override
		public void onFinished(int code, String data) {
			try {
				JSONObject json = new JSONObject(data);
				String authorizationCode = json.optString("authorization_code", "");
				if (!"".equalsIgnoreCase(authorizationCode)) {
					Result result = new Result();
					result.put("code", authorizationCode);
					AndroidSupport.callbackOnGLThread("xmwlogincallback", result.toString());
				} else {
					Result result = new Result(0, "");
					AndroidSupport.callbackOnGLThread("xmwlogincallback", result.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};
	public XmwIDispatcherCallback paycallback = new XmwIDispatcherCallback() {

		@Override
		public void onFinished(int code, String data) {
			System.out.println("code:" + code + " data:" + data);

		}
	};

	public void loginGame(String param) {
		System.out.println("xmw.....startlogin........");
		XmwMatrix.invokeLogin(this, logincallback, true, "com.cyrinix.g2.ld.kaifu");
	}

	public void buyProduct(String jsonParam) {
		Param param = new Param(jsonParam);

		// "orderId|purchaseSerial" is split into its two parts
		String app_order_id = param.getString("app_order_id");
		String purchaseSerial = "";
		String[] orderIds = app_order_id.split("\\|");
		// Only an exact two-part value is split: "A12|S3" gives order "A12" and serial "S3", while
		// "A12" or "A|B|C" keep the whole string as the order id with an empty serial.
		if (orderIds != null && orderIds.length == 2) {
			app_order_id = orderIds[0];
			purchaseSerial = orderIds[1];
		}

		PayInfo payinfo = new PayInfo();
		payinfo.setPurchase_serial(purchaseSerial);
		// The amount is read as an int and passed on as a string without any scaling.
		payinfo.setAmount(param.getInt("amount") + "");
		payinfo.setApp_subject(param.getString("app_subject"));
		payinfo.setApp_description(param.getString("app_description"));
		payinfo.setApp_ext1(param.getString("app_ext1"));
		payinfo.setApp_ext2(param.getString("app_ext2"));
		payinfo.setApp_order_id(app_order_id);
		payinfo.setApp_user_id(param.getString("app_user_id"));

		XmwMatrix.invokePay(this, paycallback, payinfo);
	}

	protected void onCreate(Bundle b) {
		super.onCreate(b);
		util = this;
	}
}
