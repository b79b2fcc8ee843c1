// Stand-in for the 456 channel SDK: the sign-in answers.
package com.vqs.sdk.http;

public interface LoginListener {
	void LoginSuccess(String result, String userID, String userName, String logintime, String sign);

	void LoginFailure(String errorID);

	void LoginCanle(String errorID);
}
