// Stand-in for the WanPuShiJi game proxy SDK: listener for sign-in and logout.
package com.xinmei365.game.proxy;

public interface XMUserListener {
	void onLoginSuccess(XMUser user, Object extra);

	void onLoginFailed(String reason, Object extra);

	void onLogout(Object extra);
}
