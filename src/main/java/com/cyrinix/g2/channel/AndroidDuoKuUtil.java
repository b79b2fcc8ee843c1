/*
 * Connects the game to BDGameSDK for login and payment and to DkPlatform for logout. Each goes
 * through a static JNI entry point that posts the work to runOnUiThread and returns an empty
 * string. Login reports back to the game layer through AndroidSupport.callbackOnGLThread. Payment
 * builds a PayOrderInfo from the request, and its response callback takes no action for any code.
 */
package com.cyrinix.g2.channel;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.duoku.platform.DkPlatform;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

public class AndroidDuoKuUtil extends ChannelUtil {

	public static AndroidDuoKuUtil util = null;

	public static AndroidDuoKuUtil sharedUtil() {
		if (util == null) {
			util = new AndroidDuoKuUtil();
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

	/** 进行登陆
	 * @param param
	 */
	protected void doSdkLogin(String param) {
		// param is discarded; login takes no input from the request.
		duokuLogin();
	}
	
	/** 注销JNI入口
	 * @param param
	 * @return
	 */
	public static String doDKUserLogoutJNI(final String param) {
    	sharedUtil().runOnUiThread(new Runnable() {		
    		@Override
    		public void run() {
    			sharedUtil().doDKUserLogout(param);
    		}
    	});
    	return "";
    }

	/** 进行注销
	 * @param logoutInfo
	 */
	public void doDKUserLogout(String logoutInfo) {
		DkPlatform.doDKUserLogout();
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String startPayDuoKuJNI(final String json) {
    	sharedUtil().runOnUiThread(new Runnable() {		
    		@Override
    		public void run() {
    			sharedUtil().startPayDuoKu(json);
    		}
    	});
    	return "";
    }

	/** 进行购买
	 * @param json
	 */
	public void startPayDuoKu(final String json) {
		Param param = new Param(json);
		// payment is in whole currency units. The product name shows payment times ten and the
		// total price is payment times 100 cents, so payment 6 gives "60符石" and 600 cents.
		int payment = param.getInt("payment");
		final String orderId = param.getString("orderId");
		final PayOrderInfo orderInfo = new PayOrderInfo();
    
		orderInfo.setCooperatorOrderSerial(orderId);
		orderInfo.setProductName(payment * 10 + "符石");
		// 设置充值总计, 数量单位为分.
		orderInfo.setTotalPriceCent(payment * 100);
		// 设置充值比例
		orderInfo.setRatio(1);
		// 额外参数
		orderInfo.setExtInfo("");
		BDGameSDK.pay(orderInfo, null, new IResponse<PayOrderInfo>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo payOrderInfo) {
				switch(resultCode) {
				default:
					break;
				}
			}
		});
    }

	
	/**
	 * 百度多酷登陆
	 */
	public static void duokuLogin() {
		BDGameSDK.login(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extras) {
				// result stays null for any code other than 0 and -20. For those codes the only
				// callback sent is _replaceToCoverScene below, and no login callback follows.
				Result result = null;
				switch (resultCode) {
				case 0:
					// 登录成功, 取得 accessToken 交给游戏层
					String accessToken = BDGameSDK.getLoginAccessToken();
					result = new Result();
					result.put("success", true);
					result.put("sid", accessToken);
				// Code 0 has no break and falls through to this default break, which keeps the
				// success result built above.
				default:
					break;
				case -20:
					// 返回不带提示的失败结果
					result = new Result(0, "");
					break;
				}
				// Every code except 0 and -20 calls _replaceToCoverScene with an empty argument,
				// before any login callback would be sent.
				if (resultCode != 0 && resultCode != -20) {
					AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
				}
				if (result != null) {
					AndroidSupport.callbackOnGLThread("androidDuoKuloginCallback", result.toString());
				}
			}
		});
	}
}
