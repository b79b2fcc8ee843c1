// Stand-in for the AY and BT channel SDK: the sign-in answers.
package com.game.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack callBack);

	void loginError(LoginErrorMsg errorMsg);
}
