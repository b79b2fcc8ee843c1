/*
 * Integrates the CW platform SDK into the game activity and serves as the IUAny bridge that the
 * engine calls for login, payment, role data and the floating button. onCreate stores the instance
 * in util, configures the shared IUAnyManager, and 500 ms later runs activation. activation
 * initializes the SDK and, on flag 200, registers the login, cancel, logout and pay-result
 * listeners. Engine calls hop onto the UI thread and forward their JSON to private helpers, which
 * parse it with Param and call CwPlatform. Login results return to the engine through
 * AndroidSupport.callbackOnGLThread.
 */
package com.cyrinix.g2.ld.yuJian.ewan3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cw.platform.open.CwCallbackListener;
import com.cw.platform.open.CwLogin;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPlatform;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {

	public IUAnyManager iuAnyManager;
	/**
	 * Static handle to the live activity, set in onCreate and returned by sharedUtil. It is null
	 * before the first onCreate, and every bridge method dereferences it.
	 */
	public static g2 util;

	// 游建充值
	private String AppID = "YOUR_APP_ID";
	private String PacketID = "YOUR_PACKET_ID";
	private String AppKey = "YOUR_APP_KEY";
	private String SignKey = "YOUR_SIGN_KEY";
	private int debugMode = 1;// 1:调试模式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// util must be assigned before initIUAny, because initIUAny hands util to the manager as
		// its activity.
		util = this;
		initIUAny();

		// onCreate runs on the main thread, so this Handler is bound to the main looper and
		// activation runs there 500 ms after creation.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			public void run() {
				activation();
			}
		}, 500);
	}

	@Override
	public void initIUAny() {
		iuAnyManager = IUAnyManager.sharedManager();
		iuAnyManager.setIUAnyActivity(util);
		iuAnyManager.setChannelID("androidYuJian");
		iuAnyManager.setLDChannelID("200903800");
		iuAnyManager.setServerListRequestChannelType("android91");

		// Seven display names and seven product ids are listed in the same order, so the first
		// name 60符石 sits at the index of the id ending chs1. Keep both arrays aligned when adding
		// a product.
		String[] productNameArr = { "60符石", "300符石", "680符石", "1280符石", "3280符石",
				"6480符石", "超值月卡" };
		iuAnyManager.setProductNameArr(productNameArr);
		String[] productIDArr = { "rxdota_locojoy_yujian_chs1",
				"rxdota_locojoy_yujian_chs2", "rxdota_locojoy_yujian_chs3",
				"rxdota_locojoy_yujian_chs4", "rxdota_locojoy_yujian_chs5",
				"rxdota_locojoy_yujian_chs6", "rxdota_locojoy_yujian_chs7" };
		iuAnyManager.setLDProductIDArr(productIDArr);
	}

	public static g2 sharedUtil() {
		return util;
	}

	// 游建充值接入

	/**
	 * 激活
	 */
	private void activation() {

		// Initialization and all listener registration happen only when the SDK reports that it is
		// not yet initialized; otherwise this method does nothing.
		if (!CwPlatform.getInstance().isInitSuc()) {
			CwPlatform.getInstance().initSDK(this, AppID, SignKey,
					debugMode, PacketID, new CwCallbackListener() {
						@Override
						public void callback(int flag) {
							// Flag 200 registers the listeners. Flags 100, 102 and 101 show only a
							// long toast with the network, authorization or server-busy message.
							// Any other flag is ignored, and no listeners are set.
							switch (flag) {
							case 200:
								CwPlatform.getInstance().setLoginListener(
										new CwLoginListener() {
											@Override
											public void callback(
													CwLogin loginResult) {
												Log.i("test",
														loginResult.toString());
												Log.i("test",
														loginResult.getOpenId());
												

												// openid and token are packed into a Result, and its
												// string form goes to the engine's
												// androidIUAnyloginCallback on the GL thread. This
												// is the only path by which a login reaches the
												// game.
												String openId = loginResult
														.getOpenId();
												String token = loginResult
														.getToken();
												Result out = new Result();
												out.put("openid", openId);
												out.put("token", token);
												AndroidSupport
														.callbackOnGLThread(
																"androidIUAnyloginCallback",
																out.toString());
											}
										});

								CwPlatform.getInstance().setCancelLogListener(
										new CwCallbackListener() {
											@Override
											public void callback(int flag) {
												// Only flag 103 shows the cancel toast.
												if (103 == flag) {
													Toast.makeText(
															g2.this,
															"取消登录",
															Toast.LENGTH_SHORT)
															.show();
												}
											}
										});

								CwPlatform.getInstance().setLogoutListener(
										new CwCallbackListener() {
											@Override
											public void callback(int flag) {
												Toast.makeText(
														g2.this,
														"账号已退出登录",
														Toast.LENGTH_SHORT)
														.show();
												// The game quits only inside the innermost callback,
												// after releaseRes has called back twice and the
												// floating button has been recycled.
												CwPlatform
														.getInstance()
														.releaseRes(
																g2.this,
																new CwCallbackListener() {
																	@Override
																	public void callback(
																			int flag) {
																		CwPlatform
																				.getInstance()
																				.releaseRes(
																						g2.this,
																						new CwCallbackListener() {
																							@Override
																							public void callback(
																									int flag) {
																								CwPlatform
																										.getInstance()
																										.cwRecycleFloat();
																								activity.quitGame();
																							}
																						});
																	}
																});
											}
										});

								CwPlatform.getInstance().setPayResultListener(
										new CwCallbackListener() {
											@Override
											public void callback(int flag) {
												// These branches only show toasts: 106 shows the
												// completed message and 105 the cancelled one. The
												// engine is told nothing here.
												switch (flag) {
												case 106:
													Toast.makeText(
															g2.this,
															"完成充值",
															Toast.LENGTH_SHORT)
															.show();
													break;
												case 105:
													Toast.makeText(
															g2.this,
															"取消充值",
															Toast.LENGTH_SHORT)
															.show();
													break;
												default:
													break;
												}
											}
										});
								break;
							case 100:
								Toast.makeText(g2.this,
										"网络异常.", Toast.LENGTH_LONG).show();
								break;
							case 102:
								Toast.makeText(g2.this,
										"授权失败.", Toast.LENGTH_LONG).show();
								break;
							case 101:
								Toast.makeText(g2.this,
										"服务器繁忙.", Toast.LENGTH_LONG).show();
								break;
							}
						}
					});
		}

	}

	@Override
	public String hasLogoutOrSwitchOrNot(String optionText) {
		return null;
	}

	@Override
	public void startPaySDK(String jsonStr) {
		// runOnUiThread runs the task at once when already on the main thread and posts it
		// otherwise, so SDK views open correctly from engine calls made on other threads.
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().startPayYuJian(jsonStr);
			}
		});
	}

	@Override
	public void startLoginSDK(String jsonStr) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().yuJianLogin();
			}
		});
	}

	@Override
	public void logoutSDK(String jsonStr) {

	}

	@Override
	public void switchSDK(String jsonStr) {

	}

	@Override
	public void gameLogin(String jsonStr) {
		// gameLogin and gameRegister share one helper; the dataType inside the JSON distinguishes
		// the two events.
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().collectGameDataYuJian(jsonStr);
			}
		});
	}

	@Override
	public void gameRegister(String jsonStr) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().collectGameDataYuJian(jsonStr);
			}
		});
	}
	
	//展示悬浮按钮
	@Override
	public void enterMainScene(String jsonStr) {
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().doSdkshowFloation(jsonStr);
			}
		});
	}
	
	/**
	 * For example, {"dataType":1,"serverid":5,"rolename":"A","rolelevel":"10","extend":""} becomes
	 * collectGameData(this, 1, 5, "A", "10", "").
	 */
	private void collectGameDataYuJian(String jsonStr) {
		System.out.println("collectGameDataYuJian,json = "+ jsonStr);
		Param param = new Param(jsonStr);
		int dataType = param.getInt("dataType");
		int serverID = param.getInt("serverid");
		String roleName = param.getString("rolename");
		String roleLevel = param.getString("rolelevel");
		String extend = param.getString("extend");
		CwPlatform.getInstance().collectGameData(g2.this, dataType, serverID, roleName, roleLevel, extend);
	}

	public void doSdkshowFloation(String jsonStr) {
		Log.d("anzhi", "doSdkshowFloation...");
		CwPlatform.getInstance().cwShowFloat(g2.this);
	}

	private void yuJianLogin() {
		Log.d("yujian", "yuJianLogin...");
		CwPlatform.getInstance().cwLoginView(g2.this);
	}

	@Override
	public boolean askQuit() {
		// Returns true at once, before any button is pressed. Only 是 releases SDK resources and
		// quits, from the release callback. setCancelable(false) stops the back key from
		// dismissing the dialog.
		new AlertDialog.Builder(activity)
				.setTitle(Lang.XLLocalized("提示")).setMessage(Lang.XLLocalized("是否退出游戏？"))
				.setCancelable(false)
				.setPositiveButton(Lang.XLLocalized("否"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNegativeButton(Lang.XLLocalized("是"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which){
						CwPlatform.getInstance().releaseRes(
								g2.this,
								new CwCallbackListener() {

									@Override
									public void callback(int flag) {
										CwPlatform.getInstance()
												.cwRecycleFloat();
										activity.quitGame();
									}
								});
					}
					
				}).show();

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("yujian ,cwHideFloat.... ");
		// The floating button is hidden on every pause and shown again only through
		// enterMainScene.
		CwPlatform.getInstance().cwHideFloat();
	}

	private void startPayYuJian(String jsonStr) {
		System.out.println("java startPayYuJian = "+jsonStr);
		// The serverId value is read into couponNum and passed first. For example,
		// {"payment":6,"orderId":"A1","productName":"60符石","serverId":3} yields
		// enterPayCenterView(this, 3, "A1", 6, "60符石").
		Param param = new Param(jsonStr);
		int payment = param.getInt("payment");
		String orderID = param.getString("orderId");
		String productName = param.getString("productName");
		int couponNum = param.getInt("serverId");
		CwPlatform.getInstance().enterPayCenterView(g2.this, couponNum, orderID, payment, productName);
	}
}
