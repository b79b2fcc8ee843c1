/*
 * Routes login and payment to the GamePlatform and GamePayer objects that setValue stores in
 * static fields, so setValue must run before either entry point is used. Login reports every
 * outcome to androidJinLiloginCallback via AndroidSupport.callbackOnGLThread. Payment builds an
 * OrderInfo from the order id and submit time in the request and hands it to GamePayer with the
 * stored pay callback.
 */
package com.cyrinix.g2.channel;

import android.widget.Toast;

import com.gionee.gamesdk.AccountInfo;
import com.gionee.gamesdk.GamePayer;
import com.gionee.gamesdk.GamePlatform;
import com.gionee.gamesdk.OrderInfo;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ledong.gionee.Constants;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

import org.json.JSONObject;

public class AndroidJinLiUtil extends ChannelUtil {
	public static boolean SwitchTag = false;

	protected static GamePlatform mGamePlatform;
	private static GamePayer mGamePayer;
	private static GamePayer.GamePayCallback mGamePayCallback;

	public static AndroidJinLiUtil util = null;
	
	public static AndroidJinLiUtil sharedUtil() {
		if(util == null) {
			util = new AndroidJinLiUtil();
		}
		return util;
	}
	
	/** 登录JNI入口
	 * @param param
	 * @return
	 */
	public static String startLoginJNI(final String param) {
		sharedUtil().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sharedUtil().doSdkLogin(param);
			}
		});
		return "";
	}

	/** 进行登录
	 * @param param
	 */
	protected void doSdkLogin(String param) {
		// Passes showLogin as true; param is not read.
		dologin(true);
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String startPayJinLiJNI(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sharedUtil().createOrder(json);
			}
		});
		return "";
	}
	
	/** 创建订单ID
	 * @param json
	 */
	private void createOrder(String json) {
		try {
			startPayJinLi(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置金立SDK所需的对象
	 * @param mGamePlatform
	 * @param mGamePayCallback
	 * @param mGamePayer
	 */
	public static void setValue(GamePlatform mGamePlatform, GamePayer.GamePayCallback mGamePayCallback, GamePayer mGamePayer) {
		// Stores the three objects for later use by dologin and startPayJinLi; calling setValue
		// again replaces them.
		AndroidJinLiUtil.mGamePlatform = mGamePlatform;
		AndroidJinLiUtil.mGamePayCallback = mGamePayCallback;
		AndroidJinLiUtil.mGamePayer = mGamePayer;
	}

	/**
	 * 金立登录
	 */
	protected void dologin(final boolean showLogin) {
		// Every outcome goes to the same game callback. Success carries uid, code (the token) and
		// success set to true; an error sends a Result with code 0 and a retry message; a cancel
		// sends a Result with code 0 and an empty message.
		mGamePlatform.loginAccount(111, showLogin, new GamePlatform.LoginListener() {
			Result result = null;
			
			@Override
			public void onSuccess(AccountInfo accountInfo) {
				String mPlayerId = accountInfo.mPlayerId;
				String mToken = accountInfo.mToken;
				result = new Result();
				result.put("uid", mPlayerId);
				result.put("code", mToken);
				result.put("success", true);
				AndroidSupport.callbackOnGLThread("androidJinLiloginCallback", result.toString());
			}

			@Override
			public void onError(Exception e) {
				result = new Result(0, "登录失败，请重新登录");
				AndroidSupport.callbackOnGLThread("androidJinLiloginCallback", result.toString());
			}

			@Override
			public void onCancel() {
				result = new Result(0, "");
				AndroidSupport.callbackOnGLThread("androidJinLiloginCallback", result.toString());
			}
		});
	}
	
	/** 进行购买请求,实际调用的方法
	 * @param json
	 * @throws Exception
	 */
	public void startPayJinLi(String json) throws Exception {
        Param param = new Param(json);
        String orderId = param.getString("orderId");
        String submitTime = param.getString("submitTime");
        
		JSONObject mOrder = new JSONObject();
		mOrder.put("out_order_no", orderId);
		mOrder.put("api_key", Constants.API_KEY);
		mOrder.put("submit_time", submitTime);
		OrderInfo mOrderInfo = new OrderInfo();
		mOrderInfo.setApiKey(Constants.API_KEY);
		mOrderInfo.setOutOrderNo(orderId);
		mOrderInfo.setSubmitTime(submitTime);
		// Pays only when the order id, API key and submit time are all non-empty; otherwise a
		// short toast asks for the order details the server created.
		if (!"".equals(orderId) && !"".equals(Constants.API_KEY) && !"".equals(submitTime)) {
			mGamePayer.pay(mOrderInfo, mGamePayCallback);
		} else {
			Toast.makeText(activity, "请先输入服务器创建成功的订单信息", Toast.LENGTH_SHORT).show();
		}
	}

}
