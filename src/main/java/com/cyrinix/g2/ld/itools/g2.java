/*
 * Connects the game's native side to the pay SDK. IUAnyManager's static JNI methods forward to the
 * IUAnyInterface methods here. Those methods set up channel and product data and run login and
 * payment on the UI thread. Results go back to the game as a serialized Result through
 * AndroidSupport.callbackOnGLThread. onCreate must store the instance in util before initIUAny
 * runs, because initIUAny registers sharedUtil() as the manager's target. The activity's lifecycle
 * callbacks drive the SDK's float view, resume, stop and exit hooks.
 */
package com.cyrinix.g2.ld.itools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.itools.paysdk.ITSAPI;
import cn.itools.paysdk.LoginRetCode;
import cn.itools.paysdk.OnClosePayViewListener;
import cn.itools.paysdk.OnLoginListener;
import cn.itools.paysdk.OnLogoutListener;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {

	/**
	 * The session id from the last successful login. sdkLogin resends it only while the SDK still
	 * reports a logged-in user.
	 */
	private String lastSid = null;

	/**
	 * Registers the logout handler and restores the float view after the activity is recreated.
	 * The onCreate it is called from always runs it after super.onCreate and initIUAny.
	 */
	private void initSDK(Bundle savedInstanceState) {

		// 登出时移除悬浮窗，并延迟返回封面场景
		ITSAPI.getInstance().setLogoutListener(new OnLogoutListener() {

			@Override
			public void onLogout() {

				ITSAPI.getInstance().removeFloatView();

				// After a 500 ms delay, the game is sent back to its cover scene through the
				// GL-thread callback named "_replaceToCoverScene", with an empty payload.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						
						AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");

					}
				}, 500);

			}
		});

		// 恢复实例且已登录时，重新显示SDK的悬浮窗
		if (savedInstanceState != null
				&& ITSAPI.getInstance().isLogined()) {
			ITSAPI.getInstance().showFloatView(this);
		}
	}

	/**
	 * Sends the game a Result with "sid" through androidIUAnyloginCallback. The sid is the cached
	 * one when both isLogined() and lastSid allow it; otherwise it comes from the SDK login view's
	 * result.
	 */
	private void sdkLogin() {
		Log.d("yujian", "yuJianLogin...");
		if(ITSAPI.getInstance().isLogined() && lastSid != null)
		{
			Toast.makeText(this, lastSid, Toast.LENGTH_SHORT).show();
			Result result=new Result();
			result.put("sid", lastSid);
			AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
					result.toString());
		}
		else
		ITSAPI.getInstance().showLoginView(this, new OnLoginListener() {
			@Override
			public void onLogin(LoginRetCode loginRetCode) {
				Result result;
				// Only LOGIN_SUCESS and REGISTER_SUCESS count as success. Any other code yields
				// Result(0, "") with no sid, and the code is shown in a toast.
				if (loginRetCode != LoginRetCode.LOGIN_SUCESS
						&& loginRetCode != LoginRetCode.REGISTER_SUCESS) {
					result = new Result(0, "");
					Toast.makeText(g2.this, loginRetCode + "", Toast.LENGTH_SHORT).show();
				} else {
					// 显示悬浮窗
					ITSAPI.getInstance().showFloatView(g2.this);
					String sessionId = ITSAPI.getInstance().getSessionId();
					String userId = ITSAPI.getInstance().getUserId();
					String userName = ITSAPI.getInstance().getUserName();
					// Cached so the next sdkLogin call can answer without showing the login view
					// again.
					lastSid = sessionId;
					result = new Result();
					result.put("sid", sessionId);
					Toast.makeText(g2.this,
							sessionId + "," + userId + "," + userName,
							Toast.LENGTH_SHORT).show();
				}

				AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback",
						result.toString());
			}
		});
	}

	/**
	 * Set in onCreate. Until then sharedUtil() returns null, and startLoginSDK or startPaySDK
	 * would fail when they dereference it.
	 */
	public static g2 util;

	public static g2 sharedUtil() {
		return util;
	}

	public IUAnyManager iuAnyManager;

	@Override
	public void gameLogin(String param) {
	}

	@Override
	public void gameRegister(String param) {
	}

	@Override
	public String hasLogoutOrSwitchOrNot(String param) {
		// Always NOTHING, so the native side never sees a logout or switch reported from here.
		return NOTHING;
	}

	@Override
	public void switchSDK(String param) {
	}

	@Override
	public void logoutSDK(String param) {
	}

	@Override
	public void initIUAny() {
		iuAnyManager = IUAnyManager.sharedManager();
		// sharedUtil() must already hold this activity, which is why onCreate assigns util before
		// calling initIUAny.
		iuAnyManager.setIUAnyActivity(sharedUtil());

		iuAnyManager.setChannelID("androidITools");
		iuAnyManager.setLDChannelID("200902600");

		iuAnyManager.setServerListRequestChannelType("android91");

		/**********************************
		 * 配置销售的商品的名称
		 * 
		 ************************************/
		String[] ProductNameArr = {

				"60符石",

				"300符石",

				"680符石",

				"1280符石",

				"3280符石",

				"6480符石",

				"超值月卡" };

		// Position matters: IUAnyManager.getProductNameJNI picks entry digit−1, so the first name
		// belongs to readable digit 1 and the seventh to digit 7.
		iuAnyManager.setProductNameArr(ProductNameArr);

		/**********************************
		 * sdk的商品id
		 ************************************/
		String[] LDproductIDArr = { "rxdota_itools_chs1", "rxdota_itools_chs2",
				"rxdota_itools_chs3", "rxdota_itools_chs4",
				"rxdota_itools_chs5", "rxdota_itools_chs6",
				"rxdota_itools_chs7" };

		// Kept in the same order and length as ProductNameArr, so one readableID digit selects the
		// matching name and SDK product id.
		iuAnyManager.setLDProductIDArr(LDproductIDArr);

	}

	@Override
	public void enterMainScene(String param) {

	}

	@Override
	public void startLoginSDK(String param) {

		// JNI calls may arrive off the main thread, but sdkLogin shows toasts and the SDK login
		// view, which need the UI thread.
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {

				sharedUtil().sdkLogin();

			}
		});

	}

	@Override
	public void startPaySDK(final String param) {

		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {

				sharedUtil().startPay(param);

			}
		});

	}

	/**
	 * Reads payment, orderId and productName from the JSON-like param and opens the SDK wallet
	 * payment. No result is sent back to the game from here, because the close listener is empty.
	 */
	private void startPay(String param) {
		System.out.println("java startPay = " + param);
		Param aEntity = new Param(param);

		// Read as an int and widened to float for walletPay. For example, a payment of 60 becomes
		// 60.0f.
		float payment = aEntity.getInt("payment");
		String orderId = aEntity.getString("orderId");
		String name = aEntity.getString("productName");

		System.out.println("java startPay payment= " + payment);
		OnClosePayViewListener aOnClosePayViewListener = new OnClosePayViewListener() {
			@Override
			public void onClose() {
			}
		};


		ITSAPI.getInstance().walletPay(this,
				name, orderId, payment, aOnClosePayViewListener);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initIUAny, which registers sharedUtil() with the manager.
		util = this;
		initIUAny();
		initSDK(savedInstanceState);
	}

	@Override
	public boolean askQuit() {
		// Returns true after showing the dialog, so quitting waits for the user's choice rather
		// than happening at once.
		new AlertDialog.Builder(activity)
				.setTitle(Lang.XLLocalized("提示"))
				.setMessage(Lang.XLLocalized("是否退出游戏？"))
				.setCancelable(false)
				.setPositiveButton(Lang.XLLocalized("否"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						})
				.setNegativeButton(Lang.XLLocalized("是"),
						new DialogInterface.OnClickListener() {
							// The "是" button first lets the SDK run its exit hook, then quits
							// through the shared base activity.
							public void onClick(DialogInterface dialog,
									int whichButton) {
								ITSAPI.getInstance().onExit();
								com.cyrinix.g2.g2.activity.quitGame();
							}
						}).show();
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Each lifecycle hook is passed on to the SDK after the super call.
		ITSAPI.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		// 删除悬浮窗
		ITSAPI.getInstance().removeFloatView();

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ITSAPI.getInstance().onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Adds an entry to the saved state bundle.
		outState.putString("state", "state");
	}
}
