// Stand-in for the Quick channel SDK: the init answers.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onFailed(String code, String msg);

	void onSuccess();
}
