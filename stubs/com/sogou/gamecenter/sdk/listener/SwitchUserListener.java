// Stand-in for the Sogou game center SDK: the user switch listener.
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface SwitchUserListener {
	void switchSuccess(int code, UserInfo info);

	void switchFail(int code, String error);
}
