// Stand-in for the YuJian platform SDK: the sign-in answer.
package com.cw.platform.open;

public class CwLogin {
	private final String openId, token;

	CwLogin(String openId, String token) {
		this.openId = openId;
		this.token = token;
	}

	public String getOpenId() {
		return openId;
	}

	public String getToken() {
		return token;
	}
}
