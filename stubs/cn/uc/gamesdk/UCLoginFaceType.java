// Stand-in for the UC game SDK: who draws the sign-in page.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
