// Stand-in for the Quick channel SDK: payment.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	/** The last order and role handed to pay; paid (false) is for tests only. */
	public static OrderInfo lastOrder;
	public static GameRoleInfo lastRole;
	public static boolean paid;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		lastOrder = order;
		lastRole = role;
		System.out.println("Quick pay " + order + " " + role);
		if (paid) {
			QuickSDK.getInstance().payNotifier.onSuccess(order.cpOrderID, "paid-" + order.cpOrderID, order.extrasParams);
		} else {
			QuickSDK.getInstance().payNotifier.onCancel("payment cancelled");
		}
	}
}
