/*
 * Connects the engine's IUAny channel interface to the SQwanCore SDK from an Android activity.
 * onCreate stores the activity in util, configures the shared IUAnyManager, initialises the SDK
 * with appkey and registers a switch-account listener. The Android lifecycle callbacks are
 * forwarded to the SDK. Login, payment and account switch are posted to the UI thread. Login
 * results go back to the engine through androidIUAnyloginCallback, and an account switch, whether
 * started by the SDK or by switchSDK, sends it to the cover scene.
 */
package com.cyrinix.g2.ld.sy37x;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {
	/**
	 * Assigned in onCreate; sharedUtil returns null until then.
	 */
	public static g2 util;
	public IUAnyManager iuAnyManager;

	private static final String appkey = "YOUR_APP_KEY";

	public static g2 sharedUtil() {
		return util;
	}

	@Override
	public void startLoginSDK(final String args) {
		// The args string is ignored.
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
	}

	@Override
	public void enterMainScene(String args) {
		System.out.println("java doUserEnterGame = " + args);
		Param param = new Param(args);
		String serverId = param.getString("serverid");
		String serverName = param.getString("serverName");
		String roleId = param.getString("roleID");
		String roleName = param.getString("rolename");
		String roleLevel = param.getString("rolelevel");
		String balance = param.getString("gold");
		String partyName = param.getString("partyName");
		String vipLevel = param.getString("roleVIP");

		// Engine keys are renamed to the SDK's keys, for example roleID becomes roleId, gold
		// becomes balance and roleVIP becomes vipLevel.
		HashMap<String, String> roleInfo = new HashMap<String, String>();
		roleInfo.put("serverId", serverId);
		roleInfo.put("serverName", serverName);
		roleInfo.put("roleId", roleId);
		roleInfo.put("roleName", roleName);
		roleInfo.put("roleLevel", roleLevel);
		roleInfo.put("balance", balance);
		roleInfo.put("partyName", partyName);
		roleInfo.put("vipLevel", vipLevel);
		SQwanCore.getInstance().submitRoleInfo(roleInfo);
	}

	@Override
	public void logoutSDK(String args) {
		System.out.println("logoutSDK..........");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before initIUAny, which hands util to the manager, and before login, which passes
		// util to the SDK.
		util = this;
		initIUAny();
		
		// Both init callbacks are empty, so a failed init is not reported or acted on.
		SQwanCore.getInstance().init(this, appkey,
				new SQResultListener() {

					@Override
					public void onSuccess(Bundle bundle) {
					}

					@Override
					public void onFailture(int code, String message) {
					}
				});
		// 初始化切换帐号的处理监听器
		SQwanCore.getInstance().setSwitchAccountListener(
				new SQResultListener() {
					@Override
					public void onSuccess(Bundle bundle) {
						// Same reaction as a successful sdkSwitch: the engine drops back to its
						// cover scene.
						AndroidSupport
								.callbackOnGLThread("_replaceToCoverScene", "");
					}

					@Override
					public void onFailture(int code, String message) {

					}
				});
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    // Each lifecycle override calls super first and then hands the same event to the SDK.
	    SQwanCore.getInstance().onNewIntent(intent);
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    SQwanCore.getInstance().onDestroy();
	}
	@Override
	protected void onPause() {
	    super.onPause();
	    SQwanCore.getInstance().onPause();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    SQwanCore.getInstance().onResume();
	}
	@Override
	protected void onStop() {
	    super.onStop();
	    SQwanCore.getInstance().onStop();
	}

	@Override
	public void initIUAny() {
		iuAnyManager = IUAnyManager.sharedManager();
		iuAnyManager.setIUAnyActivity(util);
		iuAnyManager.setChannelID("android37x");
		iuAnyManager.setLDChannelID("200904800");
		iuAnyManager.setServerListRequestChannelType("android91");
		String[] productNames = new String[] { "60符石", "300符石", "680符石", "1280符石",
				"3280符石", "6480符石", "超值月卡" };
		iuAnyManager.setProductNameArr(productNames);
		String[] ldProductIds = new String[] { "rxdota_37wan_chs1",
				"rxdota_37wan_chs2", "rxdota_37wan_chs3", "rxdota_37wan_chs4",
				"rxdota_37wan_chs5", "rxdota_37wan_chs6", "rxdota_37wan_chs7" };
		iuAnyManager.setLDProductIDArr(ldProductIds);
	}

	public void sdkSwitch() {
		// Only success has an effect; a failed switch leaves the current scene in place.
		SQwanCore.getInstance().changeAccount(this, new SQResultListener() {

			@Override
			public void onSuccess(Bundle bundle) {
				AndroidSupport
						.callbackOnGLThread("_replaceToCoverScene", "");
			}

			@Override
			public void onFailture(int code, String message) {

			}

		});
	}

	public void sdkLogin() {
		SQwanCore.getInstance().login(util, new SQResultListener() {

			@Override
			public void onSuccess(Bundle bundle) {
				// token, gid and pid come straight from the SDK bundle; sign is always the fixed
				// "1".
				String token = bundle.getString("token");
				String gid = bundle.getString("gid");
				String pid = bundle.getString("pid");

				Result result = new Result();
				result.put("token", token);
				result.put("gid", gid); // gid
				result.put("pid", pid); // pid
				result.put("sign", "1");
				AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
						result.toString());
			}

			@Override
			public void onFailture(int code, String message) {
				Result result = new Result(0, "");
				// The SDK message is shown to the player, but the engine only receives Result(0,
				// "").
				Toast.makeText(g2.util, message, Toast.LENGTH_LONG).show();
				AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
						result.toString());
			}
		});
	}

	public void sdkPay(String param) {

		Param roleInfoParam = new Param(param);
		// The integer payment widens to float, so 60 becomes 60.0f.
		float price = roleInfoParam.getInt("payment");
		String uid = roleInfoParam.getString("uid");
		String productName = roleInfoParam.getString("productName");
		String serverId = roleInfoParam.getString("serverId");
		String serverName = roleInfoParam.getString("sname");
		String cbInfo = roleInfoParam.getString("orderId");
		String userName = roleInfoParam.getString("userName");
		int userLevel = roleInfoParam.getInt("userLevel");
		// A fixed ratio of 10, passed with the fixed currency label "符石".
		int ratio = 10;
		// cbInfo, the engine's orderId, fills two argument positions.
		SQwanCore.getInstance().pay(this, cbInfo, productName, "符石", serverId,
				serverName, cbInfo, uid, userName, userLevel, price, ratio,
				new SQResultListener() {

					@Override
					public void onSuccess(Bundle bundle) {
						// The toast says the request was started and that the server decides the
						// result; the engine is not notified either way.
						Toast.makeText(g2.this,
								"成功发起充值请求(充值结果以服务端为准)", Toast.LENGTH_LONG)
								.show();
					}

					@Override
					public void onFailture(int code, String message) {
						Toast.makeText(g2.this, message,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void realQuit() {
		// The game quits only after logout succeeds; on failure it keeps running.
		SQwanCore.getInstance().logout(this, new SQResultListener() {
			public void onSuccess(Bundle bundle) {
				activity.quitGame();
			}

			public void onFailture(int code, String message) {

			}
		});
	}

	@Override
	public String hasLogoutOrSwitchOrNot(String args) {
		// Always NOTHING, whatever args holds.
		return NOTHING;
	}

	@Override
	public void switchSDK(final String args) {
		// Runs sdkSwitch on the UI thread; args is not used.
		sharedUtil().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sharedUtil().sdkSwitch();
			}
		});
	}

	@Override
	public void gameLogin(String args) {
		
	}
}
