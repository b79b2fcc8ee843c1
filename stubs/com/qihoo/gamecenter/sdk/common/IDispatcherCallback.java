// Stand-in for the Qihoo 360 game center SDK: the answer of an SDK screen.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
