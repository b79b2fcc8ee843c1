// Stand-in for the AnZhi user center SDK: opens login (no listener is given) and records the pay order.
package com.anzhi.usercenter.sdk;

import android.content.Context;

public class AnzhiUserCenter {
	private static AnzhiUserCenter instance;
	public static boolean loginShown;
	public static String lastOrder;

	public static AnzhiUserCenter getInstance() {
		if (instance == null) {
			instance = new AnzhiUserCenter();
		}
		return instance;
	}

	public void login(Context context, boolean b) {
		loginShown = true;
		System.out.println("AnZhi login shown");
	}

	public void pay(Context context, int count, float money, String desc, String callbackInfo) {
		lastOrder = count + " " + money + " " + desc + " " + callbackInfo;
		System.out.println("AnZhi pay " + lastOrder);
	}
}
