// Stand-in for the TiZi game SDK: listener for the float window's user pages.
package com.pt.gamesdk.user.callback;

public interface UserManagerCallBackListener {
	void callback(int resultCode, String msg);
}
