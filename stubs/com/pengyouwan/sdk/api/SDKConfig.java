// Stand-in for the PengYouWan channel SDK: the game's settings.
package com.pengyouwan.sdk.api;

public class SDKConfig {
	private String gameKey;

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}
}
