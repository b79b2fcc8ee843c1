// Stand-in for the MuZhiWan SDK: the answer of a login or pay call (code 1: success).
package com.muzhiwan.sdk.login;

public interface MzwApiCallback {
	void onResult(int code, Object data);
}
