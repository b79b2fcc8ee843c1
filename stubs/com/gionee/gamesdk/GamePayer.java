// Stand-in for the Gionee game SDK: pay answers unpaid (cancel) and records the order.
package com.gionee.gamesdk;

import android.app.Activity;

public class GamePayer {
	public static boolean paid = false;
	public static String lastOrder;

	public abstract class GamePayCallback {
		public abstract void onPaySuccess();

		public abstract void onPayCancel();

		public abstract void onPayFail(String reason);
	}

	public GamePayer(Activity activity) {
	}

	public void pay(OrderInfo order, GamePayCallback callback) {
		lastOrder = order.toString();
		System.out.println("Gionee pay " + lastOrder);
		if (paid) {
			callback.onPaySuccess();
		} else {
			callback.onPayCancel();
		}
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
