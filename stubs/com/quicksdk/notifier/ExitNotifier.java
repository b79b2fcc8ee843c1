// Stand-in for the Quick channel SDK: the exit answers.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onFailed(String code, String msg);

	void onSuccess();
}
