// Stand-in for the Sogou game center SDK: the sign-in listener.
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface LoginCallbackListener {
	void loginSuccess(int code, UserInfo info);

	void loginFail(int code, String error);
}
