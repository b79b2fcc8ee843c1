/*
 * Posts login to runOnUiThread and passes the parameter unchanged to
 * com.cyrinix.g2.ld.vivo.g2.startLoginJNI.
 */
package com.cyrinix.g2.channel;

import com.cyrinix.g2.util.ChannelUtil;

public class AndroidViVoUtil extends ChannelUtil {
	
	public static AndroidViVoUtil util = null;
	
	public static final int REQUEST_CODE_LOGIN = 0;
	
	public static AndroidViVoUtil sharedUtil() {
		if(util == null) {
			util = new AndroidViVoUtil();
		}
		return util;
	}
	
	/**  登录JNI入口
	 * @param param
	 * @return
	 */
	public static String startLoginJNI(final String param) {
		// Returns an empty string whatever the login result.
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
		com.cyrinix.g2.ld.vivo.g2.startLoginJNI(param);
	}
	
}
