// Stand-in for the 37wan SDK: sign-in, pay, role info, account switch, logout and lifecycle.
package com.fgwansdk;

import android.app.Activity;
import android.os.Bundle;

import com.fivegwan.multisdk.api.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class FGwan {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	/** What the SDK calls when the player switches account in its own pages. */
	public static ResultListener switchAccountListener;

	static void record(String call) {
		calls.add(call);
		System.out.println("FGwan " + call);
	}

	public FGwan(Activity activity, String appId, String appKey) {
		record("new " + appId);
	}

	public void setSwitchAccountListener(ResultListener listener) {
		switchAccountListener = listener;
	}

	public void login(ResultListener listener) {
		// The 37wan SDK shows its sign-in page, but this stub shows none. It answers at once from
		// the stub.* properties, and both cancel and fail give -1.
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			listener.onFailture(-1, login);
		} else {
			String user = System.getProperty("stub.user", "player");
			Bundle bundle = new Bundle();
			bundle.putString("token", System.getProperty("stub.token", "token-" + user));
			listener.onSuccess(bundle);
		}
	}

	/** Records the order; answers unpaid unless a test set paid. */
	public void pay(String productName, int money, String extra, String serverId, ResultListener listener) {
		record("pay " + productName + " " + money + " " + extra + " " + serverId);
		// No payment page is shown.
		if (paid) {
			listener.onSuccess(new Bundle());
		} else {
			listener.onFailture(-1, "cancel");
		}
	}

	public void submitRoleInfo(String serverId, String serverName, String roleId, String roleName,
			String roleLevel, String balance, String partyName, String vip) {
		record("submitRoleInfo " + serverId + " " + serverName + " " + roleId + " " + roleName + " "
				+ roleLevel + " " + balance + " " + partyName + " " + vip);
	}

	public void logout(Activity activity, ResultListener listener) {
		record("logout");
		listener.onSuccess(new Bundle());
	}

	public void onResume() {
		record("onResume");
	}

	public void onStop() {
		record("onStop");
	}
}
