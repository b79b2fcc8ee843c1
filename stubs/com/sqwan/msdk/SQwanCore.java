// Stand-in for the 37x SDK: init, sign-in, pay, role info, account change, logout and lifecycle.
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SQwanCore {
	public static final List<String> calls = new ArrayList<String>();
	public static boolean paid = false;
	/** The game and platform ids the SDK's own configuration holds. */
	static final String GID = "1", PID = "1";
	private static SQwanCore instance;
	/** What the SDK calls when the player switches account in its own pages. */
	private SQResultListener switchAccountListener;

	static void record(String call) {
		calls.add(call);
		System.out.println("SQwanCore " + call);
	}

	public static SQwanCore getInstance() {
		if (instance == null) {
			instance = new SQwanCore();
		}
		return instance;
	}

	public void init(Context context, String appKey, SQResultListener listener) {
		record("init " + appKey);
		listener.onSuccess(new Bundle());
	}

	/**
	 * The listener is kept but nothing in this stub ever calls it, so a switch made in the SDK's
	 * own pages never reaches the game here.
	 */
	public void setSwitchAccountListener(SQResultListener listener) {
		switchAccountListener = listener;
	}

	public void login(Context context, SQResultListener listener) {
		String login = System.getProperty("stub.login", "");
		record("login " + login);
		if (login.equals("cancel") || login.equals("fail")) {
			listener.onFailture(-1, login);
		} else {
			String user = System.getProperty("stub.user", "player");
			Bundle bundle = new Bundle();
			bundle.putString("token", System.getProperty("stub.token", "token-" + user));
			// The gid and pid in the answer are always the fixed "1" here, whatever the build's
			// own SDK configuration would hold.
			bundle.putString("gid", GID);
			bundle.putString("pid", PID);
			listener.onSuccess(bundle);
		}
	}

	/** Records the order; answers unpaid unless a test set paid. */
	public void pay(Context context, String orderId, String productName, String currency, String serverId,
			String serverName, String extra, String uid, String userName, int userLevel, float money,
			int ratio, SQResultListener listener) {
		record("pay " + orderId + " " + productName + " " + currency + " " + serverId + " " + serverName + " "
				+ extra + " " + uid + " " + userName + " " + userLevel + " " + money + " " + ratio);
		if (paid) {
			listener.onSuccess(new Bundle());
		} else {
			listener.onFailture(-1, "cancel");
		}
	}

	public void submitRoleInfo(Map<String, String> roleInfo) {
		record("submitRoleInfo " + new TreeMap<String, String>(roleInfo));
	}

	public void changeAccount(Context context, SQResultListener listener) {
		record("changeAccount");
		listener.onSuccess(new Bundle());
	}

	public void logout(Context context, SQResultListener listener) {
		record("logout");
		listener.onSuccess(new Bundle());
	}

	public void onNewIntent(Intent intent) {
		record("onNewIntent");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		record("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onPause() {
		record("onPause");
	}

	public void onResume() {
		record("onResume");
	}

	public void onStop() {
		record("onStop");
	}

	public void onDestroy() {
		record("onDestroy");
	}
}
