// Stand-in for the Qike channel SDK: the game's settings.
package com.diannaoban.sdk.bean;

public class GameParamInfo {
}
