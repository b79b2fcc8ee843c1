// Stand-in for the TiZi game SDK: listener for init.
package com.pt.gamesdk.init;

public interface InitCallBackListener {
	void callback(int resultCode, String msg);
}
