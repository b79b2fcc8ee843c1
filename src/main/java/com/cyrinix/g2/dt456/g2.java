/*
 * Connects the static login, logout and pay entry points to the VqsManager SDK. onCreate obtains
 * the shared manager, initializes it and registers the pay, cancel and login listeners, and it
 * also assigns thisActivity, which every entry point dereferences. doSdkLogin only starts the SDK
 * flow. The login listener then reports through AndroidSupport.callbackOnGLThread under
 * android456LoginCallback. Pay and cancel outcomes are only printed, so they never produce a
 * callback.
 */
package com.cyrinix.g2.dt456;

import android.os.Bundle;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.AsObject;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.vqs.sdk.VqsManager;
import com.vqs.sdk.http.CancelListener;
import com.vqs.sdk.http.LoginListener;
import com.vqs.sdk.http.PayListener;

import java.util.UUID;

public class g2 extends com.cyrinix.g2.g2 {
	private static g2 thisActivity;
	private VqsManager manager;
    /**
     * Posts the login to the UI thread and returns an empty string at once; the result arrives
     * only through the login listener registered in onCreate.
     */
    public static String startLoginJNI(final String param) {
		ChannelUtil.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				thisActivity.doSdkLogin(param);
			}
		});
        return "";
    }

	/**
	 * Runs loginCancel on the calling thread; its outcome goes to the CancelListener, which only
	 * logs.
	 */
	public static String startLogoutJNI(String param) {
		thisActivity.manager.loginCancel();
		return "";
	}
	
	public static String startPayJNI(final String param) {
		ChannelUtil.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				thisActivity.startPay(param);
			}
		});
		return "";
	}
	
	protected void doSdkLogin(final String param) {
		manager.play();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
		
		manager = VqsManager.getInstance();
		manager.init(this);

		manager.setPayListener(new PayListener() {
			@Override
			public void PayFailure(String errorID) {
				System.out.println("456 PayFailure: errorID=" + errorID);
			}

			@Override
			public void PayCanle(String errorID) {
				System.out.println("456 PayCanle: errorID=" + errorID);
			}

			@Override
			public void PaySuccess(String result) {
				System.out.println("456 PaySuccess: result=" + result);
			}
		});
		
		manager.setCancelListener(new CancelListener() {
			@Override
			public void CancelSuccess(String result) {
				System.out.println("456 CancelSuccess: result=" + result);
			}

			@Override
			public void CancelFailure(String errorID) {
				System.out.println("456 CancelFailure: errorID=" + errorID);
			}
		});
		
		// Success sends the SDK's userID. Failure and cancel both send Result(0, ...): failure
		// carries the errorID and cancel an empty message, so the code alone does not separate
		// them.
		manager.setLoginListener(new LoginListener() {
			@Override
			public void LoginSuccess(String result, String userID, String userName, String logintime, String sign) {
				System.out.println("456 LoginSuccess: result=" + result + ",userID=" + userID + ",userName=" + userName + ",logintime=" + logintime);
				Result r = new Result();
				r.put("userID", userID);
				AndroidSupport.callbackOnGLThread("android456LoginCallback", r.toString());
			}

			@Override
			public void LoginFailure(String errorID) {
				System.out.println("456 LoginFailure: errorID=" + errorID);
				AndroidSupport.callbackOnGLThread("android456LoginCallback", new Result(0, errorID).toString());
			}

			@Override
			public void LoginCanle(String errorID) {
				System.out.println("456 LoginCanle: errorID=" + errorID);
				AndroidSupport.callbackOnGLThread("android456LoginCallback", new Result(0, "").toString());
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// The cancel listener is detached before loginCancel, so the CancelListener set up in
		// onCreate is no longer registered for this last logout.
		manager.setCancelListener(null);
		manager.loginCancel();
		super.onDestroy();
	}

	public String startPay(String json) {
		System.out.println("456 startPay" + ": json=" + json);
		
		Param param = new Param(json);
		
		String paygameorder = UUID.randomUUID().toString();
		int payment = param.getInt("payment");
		String productName = param.getString("goldCount") + "符石";
		
		AsObject extraObj = new AsObject();
		extraObj.put("areaId", param.getInt("areaId"));
		extraObj.put("chargeId", param.getString("chargeId"));
		extraObj.put("uid", param.getString("uid"));
		
		// Scales payment by 100 in int arithmetic, e.g. payment 6 gives "600", and PAY_MONEY_DEBUG
		// replaces it with "1". Here the random paygameorder is passed to Pay as the order id.
		String money = PAY_MONEY_DEBUG ? "1" : Integer.toString(payment * 100);
		System.out.println("456 startPay" + ": money=" + money);
		System.out.println("456 startPay" + ": productName=" + productName);
		System.out.println("456 startPay" + ": paygameorder=" + paygameorder);
		
		String infoStr = extraObj.toString();
		System.out.println("456 startPay" + ": infoStr=" + infoStr);
		manager.Pay(money, productName, paygameorder, infoStr);
		
		return "";
	}
}
