// Stand-in for the QW SDK: the signed-in user.
package com.qw.sdk.core;

public class QWUserEntity {
	private final String id;
	private final String token;

	public QWUserEntity(String id, String token) {
		this.id = id;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}

	public String getName() {
		return id;
	}
}
