// Stand-in for the QW SDK: records each call in order and answers at once.
package com.qw.sdk.view;

import android.app.Activity;
import android.os.Bundle;

import com.qw.sdk.core.QWDelegate;
import com.qw.sdk.core.QWResult;
import com.qw.sdk.core.QWUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class QWSDK {
	private static final int CANCEL = -1;
	private static final int FAIL = -2;
	public static final List<String> calls = new ArrayList<String>();
	/** Only a test sets these: initServer's answer code (0 is OK), and a paid store. */
	public static int serverCode = 0;
	public static boolean paid = false;
	private static QWSDK instance;
	private QWUserEntity user;

	public static QWSDK instance() {
		if (instance == null)
			instance = new QWSDK();
		return instance;
	}

	/**
	 * Every stubbed call ends here: it is added to calls in call order, for a test to compare, and
	 * printed, and none of them reaches a QW service.
	 */
	static void record(String call) {
		calls.add(call);
		System.out.println("QWSDK " + call);
	}

	public void setFacebookAppId(String appId) {
		record("setFacebookAppId " + appId);
	}

	public void init(Activity activity, String region, String gameId, boolean flag, QWDelegate.CommonResult listener) {
		record("init " + region + " " + gameId + " " + flag);
		listener.onComplete(new QWResult(0), new Bundle());
	}

	public void openStoreChannel(String region) {
		record("openStoreChannel " + region);
	}

	public void setMolInfo(String appId, String secretKey, boolean flag) {
		record("setMolInfo " + appId + " " + secretKey + " " + flag);
	}

	public void setStoreInfo(String store, Bundle info) {
		StringBuilder line = new StringBuilder("setStoreInfo " + store);
		// The keys go through a TreeSet so the recorded line lists them sorted and comes out the
		// same whatever order the Bundle returns them in.
		for (String key : new TreeSet<String>(info.keySet()))
			line.append(' ').append(key).append('=').append(info.get(key));
		record(line.toString());
	}

	public void enableFacebook() {
		record("enableFacebook");
	}

	public void enableMuxplay() {
		record("enableMuxplay");
	}

	/** Signs in at once as stub.user (token stub.token); stub.login=cancel or fail answers CANCEL or FAIL. */
	public void directLogin(Activity activity, QWDelegate.CommonResult listener) {
		String login = System.getProperty("stub.login", "");
		int code = "cancel".equals(login) ? CANCEL : "fail".equals(login) ? FAIL : 0;
		String uid = System.getProperty("stub.user", "player");
		user = code == 0 ? new QWUserEntity(uid, System.getProperty("stub.token", "token-" + uid)) : null;
		record("directLogin " + code);
		listener.onComplete(new QWResult(code), new Bundle());
	}

	public QWUserEntity getUserEntity() {
		return user;
	}

	public void initServer(Activity activity, String serverId, String channel, QWDelegate.CommonResult listener) {
		record("initServer " + serverId + " " + channel + " " + serverCode);
		listener.onComplete(new QWResult(serverCode), new Bundle());
	}

	public void initUserinfo(String uid, String name, String level, QWDelegate.CommonResult listener) {
		record("initUserinfo " + uid + " " + name + " " + level);
		listener.onComplete(new QWResult(0), new Bundle());
	}

	public void updateUserInfo(String uid, String name) {
		record("updateUserInfo " + uid + " " + name);
	}

	public void enableStore(String store, boolean enabled) {
		record("enableStore " + store + " " + enabled);
	}

	public void setPayExt(String ext) {
		record("setPayExt " + ext);
	}

	/** Records the order and answers unpaid (CANCEL), then lets the game resume. */
	public void store(Activity activity, String goodsId, int payment, QWDelegate.CommonResult listener, QWDelegate.ResumeGame resume) {
		record("store " + goodsId + " " + payment);
		listener.onComplete(new QWResult(paid ? 0 : CANCEL), new Bundle());
		resume.resume();
	}
}
