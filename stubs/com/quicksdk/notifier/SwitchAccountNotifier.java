// Stand-in for the Quick channel SDK: the account switch answers.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onCancel();

	void onFailed(String code, String msg);

	void onSuccess(UserInfo info);
}
