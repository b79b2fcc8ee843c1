// Stand-in for the Sogou game center SDK: the init listener.
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
	void initSuccess();

	void initFail(int code, String error);
}
