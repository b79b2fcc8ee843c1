// Stand-in for the xmw SDK: sign-in from stub.* properties, pay answers unpaid and records the order.
package com.xmwsdk.control;

import android.app.Activity;

import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.PayInfo;

/**
 * Answers login and pay at once; pay succeeds only when paid is set.
 */
public class XmwMatrix {
	public static boolean paid = false;
	public static String lastOrder;

	public static void invokeLogin(Activity activity, XmwIDispatcherCallback callback, boolean landscape, String packageName) {
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			callback.onFinished(-1, "{}");
		} else {
			String user = System.getProperty("stub.user", "player");
			String token = System.getProperty("stub.token", "token-" + user);
			callback.onFinished(0, "{\"authorization_code\":\"" + token + "\"}");
		}
	}

	public static void invokePay(Activity activity, XmwIDispatcherCallback callback, PayInfo payInfo) {
		lastOrder = payInfo.toString();
		System.out.println("xmw pay " + lastOrder);
		callback.onFinished(paid ? 0 : -1, "{}");
	}
}
