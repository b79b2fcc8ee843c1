/*
 * Runs GameCenterSDK login on runOnUiThread and reports the result to androidOppologinCallback
 * through AndroidSupport.callbackOnGLThread. Logout does nothing and returns an empty string, and
 * purchase is delegated to Oppo.startPayOppoJNI.
 */
package com.cyrinix.g2.channel;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.channel.any.Oppo;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Result;
import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

public class AndroidOppoUtil extends ChannelUtil {
	
	public static AndroidOppoUtil util = null;
	
	public static AndroidOppoUtil sharedUtil() {
		if(util == null) {
			util = new AndroidOppoUtil();
		}
		return util;
	}
	
	/**  登录JNI入口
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
		GameCenterSDK.getInstance().doLogin(new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg, int resultCode) {
				String token = GameCenterSDK.getInstance().doGetAccessToken();
				// The token is parsed as two key=value pairs joined by &, keeping only the values,
				// so "a=K&b=S" gives token_key K and token_secret S. A token with fewer than two
				// pairs, or a pair without =, throws ArrayIndexOutOfBoundsException inside this
				// callback.
				String tokenKey = token.split("&")[0].split("=")[1];
				String tokenSecret = token.split("&")[1].split("=")[1];
				Result result = new Result();
				result.put("token_key", tokenKey);
				result.put("token_secret", tokenSecret);
				AndroidSupport.callbackOnGLThread("androidOppologinCallback", result.toString());
			}
			
			@Override
			public void onFailure(String resultMsg, int resultCode) {
				// Any failure reports a Result with code 0 and an empty message; resultMsg and
				// resultCode are not passed on.
				AndroidSupport.callbackOnGLThread("androidOppologinCallback", new Result(0,"").toString());
			}
		}, activity);
	}
	
	/** 注销JNI入口
	 * @param param
	 * @return
	 */
	public static String logout(String param) {
		
		return "";
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		return Oppo.startPayOppoJNI(json);
	}
}
