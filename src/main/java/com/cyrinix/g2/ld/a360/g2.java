/*
 * Keeps a shared instance of this base-game subclass; onCreate replaces any instance that
 * sharedUtil made lazily with the running one.
 */
package com.cyrinix.g2.ld.a360;

import android.os.Bundle;

public class g2 extends com.cyrinix.g2.g2 {
	public static g2 util;
	public String qiHooToken;
	public String qiHooUID;

	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	protected void onCreate(Bundle b) {
		super.onCreate(b);
		util = this;
	}
}
