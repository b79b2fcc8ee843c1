/*
 * Native-facing pay entry for one channel. startPayJNI parses the JSON order, then on the UI
 * thread passes payment, productName and orderId to the channel SDK's doPay, whose result code is
 * only printed.
 */
package com.cyrinix.g2.channel.any;

import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;

public class MuZhiWan extends ChannelUtil {

	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String startPayJNI(final String json) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Param param = new Param(json);
				int payment = param.getInt("payment");
				String productName = param.getString("productName");
				String orderId = param.getString("orderId");
				MzwApiFactory.getInstance().doPay(activity, payment, productName, orderId, new MzwApiCallback() {
					@Override
					public void onResult(int code, Object data) {
						System.out.println("MuZhiWan pay code = " + code + " " + data);
					}
				});
			}
		});
		// Returns before the posted payment runs.
		return "";
	}
}
