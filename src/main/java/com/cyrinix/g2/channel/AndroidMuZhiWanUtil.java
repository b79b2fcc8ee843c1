/*
 * Runs MzwApiFactory login on runOnUiThread and reports the result to androidMuZhiWanloginCallback
 * through AndroidSupport.callbackOnGLThread. Logout calls the SDK directly on the calling thread,
 * and purchase is delegated to MuZhiWan.startPayJNI.
 */
package com.cyrinix.g2.channel;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.channel.any.MuZhiWan;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Result;
import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;

public class AndroidMuZhiWanUtil extends ChannelUtil {

	public static AndroidMuZhiWanUtil util = null;

	public static AndroidMuZhiWanUtil sharedUtil() {
		if (util == null) {
			util = new AndroidMuZhiWanUtil();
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
        MzwApiFactory.getInstance().doLogin(activity, 
				new MzwApiCallback(){
			@Override
			public void onResult(int code, Object data) {
				// Success needs code 1 and a non-empty string token, and sends a Result holding
				// token. A null or empty token, and every other code, send a Result with code 0
				// and an empty message.
				if(code == 1){
					String token = (String)data;
					if (token == null || "".equals(token)) {
						AndroidSupport.callbackOnGLThread("androidMuZhiWanloginCallback", new Result(0,"").toString());
						return;
					}
					Result result = new Result();
					result.put("token", token);
					AndroidSupport.callbackOnGLThread("androidMuZhiWanloginCallback", result.toString());
					return;
				}
				AndroidSupport.callbackOnGLThread("androidMuZhiWanloginCallback", new Result(0,"").toString());
			}
		});
	}
	
	/** 注销JNI入口
	 * @param param
	 * @return
	 */
	public static String logout(String param) {
		// Runs on whichever thread calls it, unlike login, which goes through runOnUiThread.
		MzwApiFactory.getInstance().doLogout(activity);
		return "";
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		return MuZhiWan.startPayJNI(json);
	}
}
