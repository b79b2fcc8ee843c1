// Stand-in for the UC game SDK: the screen orientation.
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE
}
