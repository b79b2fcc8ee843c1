// Stand-in for the QW SDK: the constants the game uses.
package com.qw.sdk.core;

public class QWConst {
	public static final String CHANNEL_ANDROID_EGAME101 = "egame101";
}
