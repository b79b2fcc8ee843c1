// Stand-in for the Quick channel SDK: the sign-out answers.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onFailed(String code, String msg);

	void onSuccess();
}
