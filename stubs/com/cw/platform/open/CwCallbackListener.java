// Stand-in for the YuJian platform SDK: listener for a flag answer.
package com.cw.platform.open;

public interface CwCallbackListener {
	void callback(int flag);
}
