/*
 * Connects the engine's IUAny channel interface to the 37wan FGwan SDK from an Android activity.
 * onCreate stores the activity in util, configures the shared IUAnyManager with channel ids and
 * product lists, then creates the FGwan client and a switch-account listener. Login and payment
 * requests are posted to the UI thread. Login results reach the engine through
 * androidIUAnyloginCallback, and an account switch sends it back to the cover scene. Entering the
 * main scene submits role info, and quitting waits for SDK logout.
 */
package com.cyrinix.g2.ld.sy37;

import android.os.Bundle;
import android.util.Log;

import com.fgwansdk.FGwan;
import com.fivegwan.multisdk.api.ResultListener;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {
	/**
	 * Set only in onCreate, so sharedUtil returns null before then.
	 */
	public static g2 util;
	private FGwan fgwan;
	public IUAnyManager iuAnyManager;

	// 定义APPID和APPKEY
	private static final String appid = "YOUR_APP_ID";
	/**
	 * Used with appid to build the FGwan client in onCreate.
	 */
	private static final String appkey = "YOUR_APP_KEY";

	public static g2 sharedUtil() {
		return util;
	}

	@Override
	public void startLoginSDK(final String args) {
		Log.d("yujian", "sdkLogin...");
		// The args string is not used; login takes no input from the engine.
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().sdkLogin();
			}
		});
	}

	@Override
	public void startPaySDK(final String args) {
		System.out.println("java startPay = " + args);
		sharedUtil().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sharedUtil().sdkPay(args);
			}
		});

	}

	@Override
	public void gameRegister(String args) {
		System.out.println("java doUserCreateRole = " + args);
		Param param = new Param(args);
		String serviceId = "ppsmobile_s" + param.getString("serverid");

	}

	@Override
	public void enterMainScene(String args) {
		System.out.println("java doUserEnterGame = " + args);
		Param param = new Param(args);
		// The values are passed by position to submitRoleInfo, so the order of these reads must
		// match the SDK's parameter order.
		String gameServerID = param.getString("serverid");
		String gameServerName = param.getString("serverName");
		String gameRoleID = param.getString("roleID");
		String gameRoleName = param.getString("rolename");
		String gameRoleLevel = param.getString("rolelevel");
		String gameBalance = param.getString("gold");
		String gamePartyName = param.getString("partyName");
		String gameRoleVip = param.getString("roleVIP");

		fgwan.submitRoleInfo(gameServerID, gameServerName, gameRoleID,
				gameRoleName, gameRoleLevel, gameBalance, gamePartyName,
				gameRoleVip);
	}

	@Override
	public void logoutSDK(String args) {
		System.out.println("logoutSDK..........");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before initIUAny, which passes util to the manager.
		util = this;
		initIUAny();
		// onResume and onStop use fgwan without a null check, so they rely on onCreate having
		// created it first.
		fgwan = new FGwan(this, appid, appkey);
		// 初始化切换帐号的处理监听器
		fgwan.setSwitchAccountListener(new ResultListener() {
			@Override
			public void onSuccess(Bundle bundle) {
				AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
			}

			@Override
			public void onFailture(int errorCode, String msg) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		fgwan.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		fgwan.onStop();
	}

	@Override
	public void initIUAny() {
		iuAnyManager = IUAnyManager.sharedManager();
		iuAnyManager.setIUAnyActivity(util);
		iuAnyManager.setChannelID("android37game");
		iuAnyManager.setLDChannelID("200904800");
		iuAnyManager.setServerListRequestChannelType("android91");
		// Each array has seven entries, listed in matching order, so position 0 holds "60符石" and
		// "rxdota_37wan_chs1".
		String[] productNames = new String[] { "60符石", "300符石", "680符石", "1280符石",
				"3280符石", "6480符石", "超值月卡" };
		iuAnyManager.setProductNameArr(productNames);
		String[] ldProductIds = new String[] { "rxdota_37wan_chs1",
				"rxdota_37wan_chs2", "rxdota_37wan_chs3", "rxdota_37wan_chs4",
				"rxdota_37wan_chs5", "rxdota_37wan_chs6", "rxdota_37wan_chs7" };
		iuAnyManager.setLDProductIDArr(ldProductIds);
	}

	public void sdkLogin() {
		fgwan.login(new ResultListener() {
			@Override
			public void onFailture(int errorCode, String msg) {
				// Failure sends Result(0, "") without the SDK's code or message.
				Result result = new Result(0, "");
				AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
						result.toString());
			}

			@Override
			public void onSuccess(Bundle bundle) {
				String mToken = bundle.getString("token");
				Result result = new Result();
				result.put("token", mToken);
				// The token comes from the SDK bundle; sign is always the fixed "1".
				result.put("sign", "1");
				AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
						result.toString());
			}
		});
	}

	public void sdkPay(String param) {

		Param roleInfoParam = new Param(param);
		int price = roleInfoParam.getInt("payment");
		String uid = roleInfoParam.getString("uid");
		String productName = roleInfoParam.getString("productName");
		// The server id gets an "S" prefix, so "12" becomes "S12".
		String serverId = "S" + roleInfoParam.getString("serverId");
		String cbInfo = roleInfoParam.getString("orderId");

		// Both callbacks are empty, so the engine gets no payment result from this path.
		fgwan.pay(productName, price, cbInfo, serverId, new ResultListener() {

			@Override
			public void onSuccess(Bundle bundle) {

			}

			@Override
			public void onFailture(int errorCode, String msg) {

			}
		});
	}

	@Override
	public void realQuit() {
		// quitGame runs only after logout succeeds. On failure nothing happens and the
		// game keeps running.
		fgwan.logout(this, new ResultListener() {
			public void onSuccess(Bundle bundle) {
				activity.quitGame();
			}

			public void onFailture(int errorCode, String msg) {

			}
		});
	}

	@Override
	public String hasLogoutOrSwitchOrNot(String args) {
		// Always NOTHING, whatever args holds.
		return NOTHING;
	}

	@Override
	public void switchSDK(String args) {
	}

	@Override
	public void gameLogin(String args) {
	}
}
