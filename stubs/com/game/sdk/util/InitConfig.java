// Stand-in for the AY and BT channel SDK: the game's settings.
package com.game.sdk.util;

public class InitConfig {
	public static String gameID;
}
