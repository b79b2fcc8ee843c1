// Stand-in for the Sogou game center SDK: the payment listener.
package com.sogou.gamecenter.sdk.listener;

public interface PayCallbackListener {
	void paySuccess(String orderId, String appData);

	void payFail(int errCode, String orderId, String appData);
}
