// Stand-in for the WanPuShiJi game proxy SDK: the signed-in user.
package com.xinmei365.game.proxy;

public class XMUser {
	private final String userId, token, channelId;

	XMUser(String userId, String token, String channelId) {
		this.userId = userId;
		this.token = token;
		this.channelId = channelId;
	}

	public String getUserID() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getChannelID() {
		return channelId;
	}
}
