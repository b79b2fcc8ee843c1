// Stand-in for the WanPuShiJi game proxy SDK: listener for exit.
package com.xinmei365.game.proxy;

public interface XMExitCallback {
	void onExit();

	void onNo3rdExiterProvide();
}
