/*
 * Bridges the game to WandouGamesApi for login, logout and payment. onCreate stores the activity
 * in util and initialises the API object obtained from WanDouJiaApplication. The static ...JNI
 * methods then post doSdkLogin, doSdkLogout or startPay onto the UI thread through sharedUtil and
 * return "" at once. Login results come back to onLoginFinished, which forwards them to the game
 * through AndroidSupport.callbackOnGLThread.
 */
package com.cyrinix.g2.ld.wdj;

import android.os.Bundle;
import android.util.Log;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public class g2 extends com.cyrinix.g2.g2 implements OnLoginFinishedListener,OnLogoutFinishedListener{
	
	public static g2 util;
	//wanDouJia
	private WandouGamesApi wandouGamesApi;
	/**
	 * Returns the instance from onCreate, or a new one if none exists yet; a new instance has no
	 * wandouGamesApi.
	 */
	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
        }
        return util;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		util = this;
		//initialize wdj
		wandouGamesApi = WanDouJiaApplication.getWandouGamesApi();
		wandouGamesApi.init(this);
	}
	
	public static String startLoginJNI(final String param){
		Log.d("WanDouJiaApplication", "startLoginJNI...");
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().doSdkLogin(param);
			}
		});
		return "";
	}
	
	public void doSdkLogin(String args){
		Log.d("WanDouJiaApplication", "doSdkLogin...");
		// Passes this as the listener, so the result arrives in onLoginFinished(LoginFinishType,
		// UnverifiedPlayer).
		wandouGamesApi.login(this);
	}
	
	public static String logoutJNI(final String param){
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().doSdkLogout(param);
			}
		});
		
		return "";
	}
	
	public void doSdkLogout(String args){
		Log.d("WanDouJiaApplication", "doSdkLogout...");
		wandouGamesApi.logout(this);
	}
	
	public static String startPayJNI(final String param){
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().startPay(param);
			}
		});
		return "";
	}
	
	public void startPay(String params){
		System.out.println("startPay = " + params);
		Param p = new Param(params);
		String productName = p.getString("productName");
		// Multiplying by 100L does the scaling in long arithmetic: a payment of 6 becomes 600.
		Long unitPrice = p.getInt("payment") * 100L;
		String orderId = p.getString("orderId");
		System.out.println("desc = " + productName);
		System.out.println("orderId = " + orderId);
		wandouGamesApi.pay(this, productName, unitPrice, orderId, new OnPayFinishedListener() {
			@Override
			public void onPaySuccess(PayResult payresult) {

			}

			@Override
			public void onPayFail(PayResult payresult) {

			}
		});
	}
	
	@Override
	public void onLoginFinished(LoginFinishType loginFinishType, UnverifiedPlayer player) {
		String user_id = "";
		String token = "";
		// A null player leaves both values empty, which leads to the failure result.
		if (player != null) {
			user_id = player.getId();
			token = player.getToken();
		}

		Result result = new Result();
		// Both id and token must be non-empty; otherwise the game gets Result(0, "").
		if (!user_id.equals("") && !token.equals("")) {//已经获得用户授权
			result.put("id", user_id);
			result.put("token", token);
		} else {
			result = new Result(0, "");
		}
		AndroidSupport.callbackOnGLThread("androidWDJloginCallback", result.toString());
		
	}

	@Override
	public void onLoginFinished(LogoutFinishType logoutFinishType) {
		
	}

}
