// Stand-in for the YuJian platform SDK: listener for the sign-in answer.
package com.cw.platform.open;

public interface CwLoginListener {
	void callback(CwLogin loginResult);
}
