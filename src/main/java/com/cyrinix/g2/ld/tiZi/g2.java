/*
 * Connects the game's IUAny layer to PTGameSDK inside the game activity. onCreate stores the
 * instance in the static util and configures IUAnyManager with channel and product data. It then
 * starts PTGameSDK and builds a Handler whose message 1001 opens the floating window. The init
 * callback sets the static is_init flag, and login and payment requests do nothing until it is
 * true. A successful login posts 1001 and hands the session id to the game through
 * AndroidSupport.callbackOnGLThread, while activity lifecycle events are forwarded to the SDK.
 */
package com.cyrinix.g2.ld.tiZi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.pt.gamesdk.PTGameSDK;
import com.pt.gamesdk.init.InitCallBackListener;
import com.pt.gamesdk.login.callback.LoginCallBackListener;
import com.pt.gamesdk.pay.bean.PaymentInfo;
import com.pt.gamesdk.pay.callback.PayCallBackListener;
import com.pt.gamesdk.user.callback.UserManagerCallBackListener;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {

	/**
	 * Returns null until onCreate has run, because util is only assigned there.
	 */
	public static g2 sharedUtil() {
		return util;
	}

	private PTGameSDK gameSdk;
	private IUAnyManager iuAnyManager;
	private boolean debugMode = false;
	private static final String CP_ID = "20";
	private static final String PT_AGENTID = "1001-1002-34";
	/**
	 * Static, so every instance shares it; only the init callback sets it true, and each ptSdkInit
	 * call first resets it to false.
	 */
	private static boolean is_init = false;
	private Handler handler;
	Handler mHandler;
	private static g2 util = null;

	@Override
	public void enterMainScene(String param) {
		System.out.println("java doUserEnterGame = " + param);

	}

	@Override
	public void gameLogin(String param) {
	}

	@Override
	public void gameRegister(String param) {
		System.out.println("java doUserCreateRole = " + param);

	}

	@Override
	public String hasLogoutOrSwitchOrNot(String param) {
		// This always answers NOTHING, whatever the argument is.
		return NOTHING;
	}

	@Override
	public void initIUAny() {

		iuAnyManager = IUAnyManager.sharedManager();
		// Depends on onCreate assigning util before calling initIUAny; called any earlier, util
		// would still be null here.
		iuAnyManager.setIUAnyActivity(util);

		iuAnyManager.setChannelID("androidTiZi");
		iuAnyManager.setLDChannelID("200905800");

		iuAnyManager.setServerListRequestChannelType("android91");

		// 设置计费点名称
		String productNameArr[] = { "60符石", "300符石", "680符石", "1280符石", "3280符石",
				"6480符石", "超值月卡" };
		// productNameArr and productIDArr both hold seven entries, listed in the same product
		// order.
		iuAnyManager.setProductNameArr(productNameArr);

		// 设置付费ID
		String productIDArr[] = { "rxdota_pt_chs1", "rxdota_pt_chs2",
				"rxdota_pt_chs3", "rxdota_pt_chs4", "rxdota_pt_chs5",
				"rxdota_pt_chs6", "rxdota_pt_chs7" };
		iuAnyManager.setLDProductIDArr(productIDArr);
	}

	@Override
	public void logoutSDK(String param) {
		System.out.println("logoutSDK..........");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initIUAny, which hands util to IUAnyManager, and before ptSdkInit,
		// which creates the handler and gameSdk that later calls use.
		util = this;
		initIUAny();
		ptSdkInit();
	}

	private void ptSdkInit() {
		// Created before initPTSDK so the init callback has a handler to post to; only what ==
		// 1001 triggers work, and other codes such as 1, 2 and 1002 reach default and are dropped.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 1001:
					openFloat();
					break;

				default:
					break;
				}
			}

		};

		is_init = false;
		this.gameSdk = PTGameSDK.getInstance(this);
		// Falls back to PT_AGENTID when the agentid lookup yields null or an empty string.
		String agentid = getAndroidMetaData("agentid");
		if (agentid == null || "".equals(agentid)) {
			agentid = PT_AGENTID;
		}
		this.gameSdk.initPTSDK(this, CP_ID, agentid, debugMode,
				6, new InitCallBackListener() {

					@Override
					public void callback(int resultCode, String msg) {
						// 2: 初始化成功, 1: 初始化失败
						if (resultCode == 2) {
							is_init = true;
							handler.sendEmptyMessage(1);
						} else if (resultCode == 1) {
							is_init = false;
							handler.sendEmptyMessage(2);
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.gameSdk.sdkOnResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.gameSdk.sdkOnStop();
	}

	@Override
	public void realQuit() {
		// Releases the SDK before the superclass quit logic runs.
		this.gameSdk.sdkOnDestroy();
		super.realQuit();
	}

	@Override
	public void startLoginSDK(String param) {
		Log.d("sdk", "sdkLogin...");
		// Until the init callback has set is_init, the call returns without showing a window or
		// calling back to the game.
		if (is_init) {
			this.gameSdk = PTGameSDK.getInstance(this);
			this.gameSdk.showLoginWindow(g2.this,
					new LoginCallBackListener() {

						@Override
						public void callback(int resultCode, final String sid) {
							// 3000: 登录成功, 3: 登录取消
							if (resultCode == 3000) {
								// Message 1001 makes the handler call openFloat.
								handler.sendEmptyMessage(1001);
								Result result = new Result();
								result.put("sid", sid);
								AndroidSupport.callbackOnGLThread(
										"androidIUAnyloginCallback",
										result.toString());

							} else if (resultCode == 3) {
								handler.sendEmptyMessage(1002);
								// Cancel reports Result(0, "") under the same callback name; any
								// resultCode other than 3000 or 3 sends nothing back to the game.
								Result result = new Result(0, "");
								AndroidSupport.callbackOnGLThread(
										"androidIUAnyloginCallback",
										result.toString());
							}
						}
					});
		}
	}

	/**
	 * Starts the SDK floating window after login; its callback ignores the result.
	 */
	private void openFloat() {
		this.gameSdk = PTGameSDK.getInstance(this);
		this.gameSdk.startFloatServer(g2.this,
				new UserManagerCallBackListener() {

					@Override
					public void callback(int resultCode, String msg) {

					}
				});
	}

	@Override
	public void startPaySDK(String param) {
		System.out.println("java startPay = 1");

		if (is_init) {

			System.out.println("java startPay = " + param);
			// Expects the keys payment, userName, userLevel, serverId, orderId and productName;
			// orderId fills both the order id and the extra info, and productName fills both
			// subject and body.
			Param map = new Param(param);
			int productPrice = map.getInt("payment");
			String userName = map.getString("userName");
			int userLevel = map.getInt("userLevel");
			int serverID = map.getInt("serverId");
			String orderID = map.getString("orderId");
			String productName = map.getString("productName");
			PaymentInfo paymentInfo = new PaymentInfo();
			paymentInfo.setGameRole(userName);
			paymentInfo.setRoleLevel(userLevel);
			// The integer price becomes text by string concatenation, so payment 60 is sent as
			// "60".
			paymentInfo.setAmount("" + productPrice);
			paymentInfo.setExtraInfo(orderID);
			paymentInfo.setOrderId(orderID);
			paymentInfo.setPaySubjectInfo(productName);
			paymentInfo.setServerId(serverID);
			paymentInfo.setPayBodyInfo(productName);
			System.out.println("java startPay = 2");

			// The pay callback is empty, so this class passes no payment outcome back to the game.
			this.gameSdk.showPayWindow(g2.this, paymentInfo,
					new PayCallBackListener() {

						@Override
						public void callback(int resultCode, final String param) {

						}
					});
		}
	}

	@Override
	public void switchSDK(String param) {

	}
}
