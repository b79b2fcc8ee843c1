/*
 * Static IDs for GameParamInfo and the debug flag passed to initSDK.
 */
package com.cyrinix.g2.ld.uc;

public class UCSdkConfig {

    public static int cpId = 24153;
    public static int gameId = 540937;
    public static int serverId = 3146;

    /** 是否开启SDK调试模式 */
    public static boolean debugMode = false;

}
