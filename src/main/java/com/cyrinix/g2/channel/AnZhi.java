/*
 * Sends login and purchase requests to AnzhiUserCenter. Each static JNI entry point hands the work
 * to runOnUiThread on the shared instance and returns an empty string. The instance methods then
 * call the SDK with the inherited activity.
 */
package com.cyrinix.g2.channel;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;

public class AnZhi extends ChannelUtil {
	
	public static AnZhi util = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all entry points share one instance.
	 */
	public static AnZhi sharedUtil() {
		if(util == null) {
			util = new AnZhi();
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

	/** 请求登陆
	 * @param param
	 */
	protected void doSdkLogin(String param) {
		AnzhiUserCenter.getInstance().login(activity, true);
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				sharedUtil().buyProduct(json);
			}
		});
		return "";
	}
	
	/** 进行购买请求
	 * @param json
	 */
	public void buyProduct(String json) {
		Param param = new Param(json);
		int payNumber = param.getInt("payNumber");
		// payment is read as an int and widened to float for the pay call.
		float payment = param.getInt("payment");
		String productName = param.getString("productName");
		String ext = param.getString("ext");
		System.out.println("安智订单号 ====================== " + ext);
		AnzhiUserCenter.getInstance().pay(activity, payNumber, payment, productName, ext);
	}
}
