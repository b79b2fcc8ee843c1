/*
 * Wraps UCGameSDK for the game activity. Static JNI-named entry points take a string, post the
 * matching SDK call to the UI thread through sharedUtil(), and return at once. onCreate stores the
 * activity in util and runs ucSdkInit, which checks the network and registers a logout listener
 * that removes the floating button. It then initialises the SDK with the UCSdkConfig values and
 * retries when code -100 comes back. Login results reach the game as a Result on the GL thread
 * under androidUcloginCallback, while askQuit routes quitting through the SDK's exit flow.
 */
package com.cyrinix.g2.ld.uc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

import org.json.JSONObject;

public class g2 extends com.cyrinix.g2.g2 {

	public static String logoutJNI(String param) {
		Log.d("uc", "logoutJNI...");
		// The logout runs later on the UI thread; the empty string is returned before it happens.
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().ucSdkLogout();
			}
		});
		return "";
	}

	/**
	 * 初始化 SharedUtil
	 */
	public static g2 sharedUtil() {
		// Before onCreate has set util, this builds a plain instance with new; once onCreate runs,
		// util refers to the running activity.
		if (util == null) {
			util = new g2();
		}
		return util;
	}

	public static String startLoginJNI(String param) {
		Log.d("anzhi", "startLoginJNI...");
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().ucSdkLogin();
			}
		});
		return "";
	}

	public static String submitUCExtendDataJNI(String param) {
		Log.d("uc", "submitUCExtendDataJNI...");
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The Runnable captures param, so the caller's string is parsed later on the UI
				// thread.
				sharedUtil().submitUCExtendData(param);
			}
		});
		return "";
	}

	/**
	 * Assigned by onCreate or lazily by sharedUtil, and shared by every static entry point.
	 */
	public static g2 util;

	@Override
	public boolean askQuit() {
		// The exit result arrives later through the callback, and only code -702 there ends the
		// game.
		this.ucSdkExit();
		return true;
	}

	private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK(sharedUtil(),
				new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {
						// Any code other than -703 or -702 is ignored.
						if (-703 == code) {
							// 用户继续游戏,不退出sdk
						} else if (-702 == code) {
							Log.e("UCGameSDK", "退出SDK");
							// The floating button is removed before quitGame is called on the
							// shared activity.
							ucSdkDestoryFloatButton();
							com.cyrinix.g2.g2.activity.quitGame();
						}
					}
				});
	}

	public boolean checkNetwork() {
		// 判断手机网络是否可用
		if (!APNUtil.isNetworkAvailable(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("网络未连接,请设置网络");
			builder.setPositiveButton("设置",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(
									android.provider.Settings.ACTION_SETTINGS);
							g2.this.startActivityForResult(intent, 0);
						}
					});
			builder.setNegativeButton("退出",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);
						}
					});
			builder.show();
			return false;
		} else {
			return true;
		}
	}

	public void doSdkshowFloation(String param) {
		Log.d("anzhi", "doSdkshowFloation...");
		// Each helper calls runOnUiThread, which runs the action at once when already on the UI
		// thread and otherwise queues it in order, so the button is created before it is shown.
		ucSdkCreateFloatButton();
		ucSdkShowFloatButton();
	}

	public static String showFloationJNI(String param) {

		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().doSdkshowFloation(param);
			}
		});
		// Returns the argument unchanged, before the button is shown.
		return param;

	}

	public static String hideFloationJNI(String param) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Destroys the button directly on the UI thread rather than going through
				// ucSdkDestoryFloatButton.
				UCGameSDK.defaultSDK().destoryFloatButton(sharedUtil());
			}
		});
		return param;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		util = this;
		ucSdkInit();
	}

	public void submitUCExtendData(String param) {
		Log.d("uc", "submitUCExtendData...");
		// Expects roleId, roleName, roleLevel, zoneId and zoneName; zoneId is read as an int while
		// roleLevel stays a string.
		Param map = new Param(param);
		String roleId = map.getString("roleId");
		String roleName = map.getString("roleName");
		String roleLevel = map.getString("roleLevel");
		int zoneId = map.getInt("zoneId");
		String zoneName = map.getString("zoneName");
		try {
			JSONObject gameRoleInfo = new JSONObject();
			// 设置角色ID
			gameRoleInfo.put("roleId", roleId);
			// 角色名称
			gameRoleInfo.put("roleName", roleName);
			// 角色等级
			gameRoleInfo.put("roleLevel", roleLevel);
			// 所在区服的id
			gameRoleInfo.put("zoneId", zoneId);
			// 所在区服的名称
			gameRoleInfo.put("zoneName", zoneName);
			// 设置扩展数据
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					gameRoleInfo);
			// Reached only when neither put nor submitExtendData throws; the empty catch swallows
			// any exception, so a failed submit leaves no log.
			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
	}

	private void ucSdkCreateFloatButton() {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Either creation exception is only printed, and the callback ignores its
					// result.
					UCGameSDK.defaultSDK().createFloatButton(sharedUtil(),
							new UCCallbackListener<String>() {

								@Override
								public void callback(int code, String msg) {

								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkDestoryFloatButton() {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The exit flow and the logout listener both use this to remove the floating
				// button on the UI thread.
				UCGameSDK.defaultSDK().destoryFloatButton(sharedUtil());
			}
		});
	}

	private void ucSdkInit() {

		// Without a network only the dialog appears and init is skipped; nothing here retries it
		// once the network returns.
		if (checkNetwork()) {
			try {
				UCGameSDK.defaultSDK().setLogoutNotifyListener(
						new UCCallbackListener<String>() {
							@Override
							public void callback(int code, String msg) {
								// 销毁浮点按钮
								ucSdkDestoryFloatButton();
								Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg
										+ code);
							}
						});
			} catch (UCCallbackListenerNullException e) {
			}
			try {
				/** 生成默认的初始化参数 **/
				GameParamInfo gameParamInfo = new GameParamInfo();

				gameParamInfo.setCpId(UCSdkConfig.cpId);
				gameParamInfo.setGameId(UCSdkConfig.gameId);
				gameParamInfo.setServerId(UCSdkConfig.serverId);
				// cpId, gameId and serverId come straight from UCSdkConfig's static fields, so
				// changing them there changes what the SDK is initialised with.
				gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));

				// SDK初始化时，将游戏设置为横屏或者竖屏。
				UCGameSDK.defaultSDK().setOrientation(
						UCOrientation.LANDSCAPE);
				// 设置为登录界面由SDK提供
				UCGameSDK.defaultSDK().setLoginUISwitch(
						UCLoginFaceType.USE_WIDGET);
				// 游戏接入SDK的入口
				UCGameSDK.defaultSDK().initSDK(
						activity,
						UCLogLevel.DEBUG,
						UCSdkConfig.debugMode,
						gameParamInfo, new UCCallbackListener<String>() {
							@Override
							public void callback(int code, String msg) {

								// Code -100 calls ucSdkInit again, which rechecks the network and
								// registers the logout listener anew; every other code is ignored.
								switch (code) {
								// 重新初始化
								case -100:
									ucSdkInit();
									break;
								}

							}
						});
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void ucSdkLogin() {
		// When reached from startLoginJNI this already runs on the UI thread, so runOnUiThread
		// executes the action immediately.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					UCCallbackListener<String> loginListener = new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code="
									+ code + ",msg=" + msg);
							Result result;
							// Code 0 reads the session id from the SDK and sends it under key sid;
							// every other code sends Result(0, ...) with the failure text, so each
							// callback yields one reply to the game.
							if (code == 0) {
								String sid = UCGameSDK.defaultSDK().getSid();
								result = new Result();
								result.put("sid", sid);
							} else {
								result = new Result(0, "登录失败...");
							}

							AndroidSupport.callbackOnGLThread(
									"androidUcloginCallback", result.toString());
						}
					};
					UCGameSDK.defaultSDK().login(g2.this, loginListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}

			}
		});

	}

	public void ucSdkLogout() {
		try {
			Log.d("uc", "ucSdkLogout...");
			// A UCCallbackListenerNullException from logout is caught and dropped silently.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}

	private void ucSdkShowFloatButton() {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// A UCCallbackListenerNullException here is printed and not rethrown.
					UCGameSDK.defaultSDK().showFloatButton(sharedUtil(), 0, 50.0,
							true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
