// Stand-in for the 185 channel SDK: the sign-in answer.
package com.sdk185.utl;

public interface LoginCallback {
	void fail(String msg);

	void success(String token, String username);
}
