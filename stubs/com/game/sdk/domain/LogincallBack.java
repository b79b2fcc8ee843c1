// Stand-in for the AY and BT channel SDK: a signed-in user.
package com.game.sdk.domain;

public class LogincallBack {
	public long logintime;
	public String username;
}
