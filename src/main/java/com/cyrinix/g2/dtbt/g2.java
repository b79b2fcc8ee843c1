/*
 * Routes the static login and pay entry points to YTSDKManager from this Activity and stores the
 * instance in thisActivity for them. Both entry points post their work to the UI thread and return
 * an empty string immediately. Login outcomes go back through AndroidSupport.callbackOnGLThread as
 * androidbtLoginCallback, and payment outcomes are only printed. The manager is obtained in
 * onCreate, and then its onStart, float view and recycle are driven from the Activity lifecycle
 * callbacks.
 */
package com.cyrinix.g2.dtbt;

import android.os.Bundle;

import com.game.sdk.YTSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.AsObject;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;

public class g2 extends com.cyrinix.g2.g2 {
	private static g2 thisActivity;
	private YTSDKManager kdSdk;
	
    /**
     * thisActivity is assigned only in onCreate, so this relies on onCreate having run.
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
		kdSdk.showLogin(thisActivity, true, new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack callBack) {
				long logintime = callBack.logintime;
				String username = callBack.username;
				System.out.println("bt doSdkLogin" + ": logintime=" + logintime + ",username=" + username);
				
				Result r = new Result();
				r.put("userID", username);
				AndroidSupport.callbackOnGLThread("androidbtLoginCallback", r.toString());

				// Shows the float view after the callback is queued, alongside the display done on
				// each onResume.
				kdSdk.showFloatView();
			}

			@Override
			public void loginError(LoginErrorMsg errorMsg) {
				int code = errorMsg.code;
				String msg = errorMsg.msg;
				System.out.println("bt loginError" + ": code=" + code + ",msg=" + msg);
				// The SDK's error code and message are forwarded unchanged, while success reports
				// only the user name as userID.
				AndroidSupport.callbackOnGLThread("androidbtLoginCallback", new Result(code, msg).toString());
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
	
		//初始化
		kdSdk = YTSDKManager.getInstance(this);
	}
	
	@Override
	protected void onDestroy() {
		kdSdk.recycle();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		//游戏中这里调用显示浮点
		kdSdk.showFloatView();
		super.onResume();
	}

	/**
	 * The empty Class and Object arrays make the reflective call target an onStart with no
	 * parameters, and it runs before super.onStart.
	 */
	@Override
	protected void onStart() {
		// the SDK's onStart is called by name through reflection
		Cocos2dxReflectionHelper.invokeInstanceMethod(kdSdk,
				"onStart", new Class[0], new Object[0]);
		super.onStart();
	}

	@Override
	protected void onStop() {
		kdSdk.removeFloatView();
		super.onStop();
	}
	
	public String startPay(String json) {
		System.out.println("bt startPay" + ": json=" + json);
		
		Param param = new Param(json);
		
		String paygameorder = UUID.randomUUID().toString();
		int payment = param.getInt("payment");
		String productName = param.getString("goldCount") + "符石";
		
		AsObject extraObj = new AsObject();
		extraObj.put("areaId", param.getInt("areaId"));
		extraObj.put("chargeId", param.getString("chargeId"));
		extraObj.put("uid", param.getString("uid"));
		extraObj.put("platformUserId", param.getString("platformUserId"));
		
		// PAY_MONEY_DEBUG forces "1"; otherwise payment is sent unscaled, e.g. payment 30 gives
		// "30".
		String money = PAY_MONEY_DEBUG ? "1" : "" + payment;
		System.out.println("bt startPay" + ": money=" + money);
		System.out.println("bt startPay" + ":" + " productName=" + productName);
		System.out.println("bt startPay" + ":" + " paygameorder=" + paygameorder);
		
		String infoStr = extraObj.toString();
		System.out.println("bt startPay" + ":" + " infoStr=" + infoStr);
		
		// uid doubles as the order id and areaId is sent as text for the server id. This showPay
		// call passes no role name.
		String orderID = param.getString("uid");
		String serverID = "" + param.getInt("areaId");
		String body = "购买" + productName;
		
		kdSdk.showPay(thisActivity, orderID, money, serverID, productName, body, infoStr, new OnPaymentListener() {
			@Override
			public void paymentSuccess(PaymentCallbackInfo argInfo) {
				// This int comes from the SDK and shadows the money string sent above; neither
				// payment callback reports back through AndroidSupport.
				int money = argInfo.money;
				String msg = argInfo.msg;
				System.out.println("bt paymentSuccess" + ":" + " money=" + money + ",msg=" + msg);
			}
			
			@Override
			public void paymentError(PaymentErrorMsg errorMsg) {
				System.out.println("bt paymentError" + ":" + " errorMsg=" + errorMsg);
			}
		});
		
		return "";
	}
}
