// Stand-in for the TiZi game SDK: listener for pay.
package com.pt.gamesdk.pay.callback;

public interface PayCallBackListener {
	void callback(int resultCode, String msg);
}
