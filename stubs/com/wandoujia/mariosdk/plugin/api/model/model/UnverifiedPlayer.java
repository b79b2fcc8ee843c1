// Stand-in for the Wandoujia game SDK: the signed-in player, before the server checks the token.
package com.wandoujia.mariosdk.plugin.api.model.model;

public class UnverifiedPlayer {
	private String id;
	private String token;

	public UnverifiedPlayer(String id, String token) {
		this.id = id;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}
}
