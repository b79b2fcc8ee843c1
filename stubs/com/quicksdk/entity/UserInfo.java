// Stand-in for the Quick channel SDK: a signed-in user.
package com.quicksdk.entity;

public class UserInfo {
	private final String uid, token;

	public UserInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
