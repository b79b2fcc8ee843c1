// Stand-in for the TiZi game SDK: listener for sign-in.
package com.pt.gamesdk.login.callback;

public interface LoginCallBackListener {
	void callback(int resultCode, String msg);
}
