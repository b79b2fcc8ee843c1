// Stand-in for the 185 channel SDK: the float window.
package com.game.syball;

import android.app.Activity;

public class FloatWindowUtl {
	private static final FloatWindowUtl instance = new FloatWindowUtl();

	public static boolean shown;

	public static FloatWindowUtl getIntence() {
		return instance;
	}

	/**
	 * Draws no window and only sets the flag.
	 */
	public void show(Activity activity, String username) {
		shown = true;
		System.out.println("185 float window shown for " + username);
	}
}
