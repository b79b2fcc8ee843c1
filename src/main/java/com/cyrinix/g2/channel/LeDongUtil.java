package com.cyrinix.g2.channel;

import android.content.Intent;

import com.cyrinix.g2.ledong.LeDongGameHelpActivity;
import com.cyrinix.g2.ledong.LeDongPayActivity;
import com.cyrinix.g2.util.ChannelUtil;

public class LeDongUtil extends ChannelUtil{
	public static LeDongUtil util = null;
	
	public static LeDongUtil sharedUtil() {
		if(util == null) {
			util = new LeDongUtil();
		}
		return util;
	}
	
	/** 购买游戏JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		// Returns "" at once; the pay activity is started later on the UI thread.
		sharedUtil().runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				sharedUtil().buyProduct(json);
			}
		});
		return "";
	}
	
	/**显示游戏帮助JNI入口
	 * @param json
	 * @return
	 */
	public static String showGameHelpJNI(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				sharedUtil().showGameHelp(json);
			}
		});
		return "";
	}
	
	/** 购买游戏
	 * @param json
	 */
	public void buyProduct(String json) {
		System.out.println("json = " + json);
		Intent intent = new Intent(activity, LeDongPayActivity.class);
		// The whole JSON string is passed unchanged as the ledong_url extra.
		intent.putExtra("ledong_url", json);
		activity.startActivity(intent);
	}
	/**显示游戏帮助
	 * @param json
	 */
	public void showGameHelp(String json) {
		Intent intent = new Intent(activity, LeDongGameHelpActivity.class);
		// Uses the same extra key as payment, and passes the argument through untouched.
		intent.putExtra("ledong_url", json);
		activity.startActivity(intent);
	}
}
