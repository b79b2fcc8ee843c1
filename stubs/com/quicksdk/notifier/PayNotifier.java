// Stand-in for the Quick channel SDK: the payment answers.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onCancel(String msg);

	void onFailed(String code, String msg, String orderID);

	void onSuccess(String cpOrderID, String orderID, String extrasParams);
}
