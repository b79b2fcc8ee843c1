// Stand-in for the UC game SDK: the log level.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
