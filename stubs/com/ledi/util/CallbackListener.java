// Stand-in for the QiTianLeDi SDK: listener for init and sign-in.
package com.ledi.util;

public interface CallbackListener {
	boolean init(boolean isLoad);

	void loginReback(String sessionId, String uin);

	void loginBackKey(boolean isLoginSucess);
}
