/*
 * Native-facing pay entry for another channel. The JSON order's payment, productName and orderId
 * go, on the UI thread, to the game-center SDK's doPay. Both the success and the failure callbacks
 * only print, so no outcome reaches the caller.
 */
package com.cyrinix.g2.channel.any;

import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

public class Oppo extends ChannelUtil {

	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String startPayOppoJNI(final String json) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Param param = new Param(json);
				int payment = param.getInt("payment");
				String productName = param.getString("productName");
				String orderId = param.getString("orderId");
				// Here the activity is the last argument, not the first as in the other channel's
				// doPay.
				GameCenterSDK.getInstance().doPay(payment, productName, orderId, new ApiCallback() {
					@Override
					public void onSuccess(String resultMsg, int resultCode) {
						System.out.println("Oppo pay success " + resultMsg);
					}

					@Override
					public void onFailure(String resultMsg, int resultCode) {
						System.out.println("Oppo pay failure " + resultMsg + " " + resultCode);
					}
				}, activity);
			}
		});
		return "";
	}
}
