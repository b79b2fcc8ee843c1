// Stand-in for the DuoKu platform SDK: logout keeps plain state.
package com.duoku.platform;

public class DkPlatform {
	public static boolean loggedOut;

	public static void doDKUserLogout() {
		loggedOut = true;
		System.out.println("DuoKu logout");
	}
}
