// Stand-in for the Quick channel SDK: the sign-in answers.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onCancel();

	void onFailed(String code, String msg);

	void onSuccess(UserInfo info);
}
