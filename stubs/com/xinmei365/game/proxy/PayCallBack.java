// Stand-in for the WanPuShiJi game proxy SDK: listener for pay.
package com.xinmei365.game.proxy;

public interface PayCallBack {
	void onSuccess(String result);

	void onFail(String result);
}
