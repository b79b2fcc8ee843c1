/*
 * Connects a game's GL side to the QWSDK for login, user info and store purchases, running as an
 * Activity subclass. The static entry points post their JSON work to the UI thread through
 * sharedUtil() and return an empty string. Login first copies the static muxplay into
 * COMBChannelId, then runs directLogin and initServer with serId and that channel. The outcome is
 * reported through AndroidSupport.callbackOnGLThread under "kaixinUserLogin". onCreate stores the
 * activity in util, initializes the SDK, and on success registers Google Play store info.
 */
package com.alvoria.zzjtol;

import android.os.Bundle;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.qw.sdk.core.QWDelegate;
import com.qw.sdk.core.QWResult;
import com.qw.sdk.core.QWUserEntity;
import com.qw.sdk.view.QWSDK;

public class g2 extends com.cyrinix.g2.zhhant.g2 {
	/**
	 * Set by onCreate to the running activity, so the static entry points reach it.
	 */
	public static g2 util = null;

	/**
	 * Returns util, building a new g2 only when onCreate has not yet stored one.
	 */
	public static g2 sharedUtil() {
		if (util == null)
			util = new g2();
		return util;
	}

	/**
	 * The return value carries nothing, because the login outcome arrives later through the GL
	 * callback.
	 */
	public static String startLoginJNI(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().doSdkLogin(json);
			}
		});

		return "";
	}

	/**
	 * Posts updateInfo to the UI thread, and nothing is reported back.
	 */
	public static String updateUserInfo(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().updateInfo(json);
			}
		});

		return "";
	}

	/**
	 * Static, so it holds the most recent "serverId", which initServer reads after directLogin
	 * succeeds.
	 */
	public static String serId = "";
	/**
	 * Public and static, and copied into COMBChannelId at each login, so a change made before
	 * login alters the channel sent to initServer.
	 */
	public static String muxplay = "2";
	/**
	 * Empty until doSdkLogin assigns it, so login must run before this field carries a channel.
	 */
	String COMBChannelId = "";

	public void doSdkLogin(String json) {
		Param p = new Param(json);
		serId = p.getString("serverId");

		// Facebook and Muxplay are enabled before every directLogin.
		QWSDK.instance().enableFacebook();
		QWSDK.instance().enableMuxplay();

		// With muxplay unchanged, initServer receives "2" as its channel.
		COMBChannelId = muxplay;

		QWSDK.instance().directLogin(this, new QWDelegate.CommonResult() {
			@Override
			public void onComplete(QWResult result, Bundle extras) {
				// Only an OK login goes on to server init. Other results send their code to the
				// GL side.
				if (result.isOK()) {

					// Taken before initServer so the success report can include this user's id,
					// token and name.
					final QWUserEntity entity = QWSDK.instance()
							.getUserEntity();

					// Only when this second step also succeeds does the game receive success along
					// with the user fields.
					sdk.initServer(g2.this, serId, COMBChannelId,
							new QWDelegate.CommonResult() {
								@Override
								public void onComplete(QWResult result,
										Bundle extras) {

									if (result.isOK()) {
										Result ret = new Result();
										ret.put("success", true);
										ret.put("uid", entity.getId());
										ret.put("userToken", entity.getToken());
										ret.put("userName", entity.getName());
										ret.put("loginSuccess", true);
										AndroidSupport.callbackOnGLThread(
												"kaixinUserLogin", ret
														.toString());
									} else {
										// Failure reports carry only the SDK result code and an
										// empty message.
										AndroidSupport
												.callbackOnGLThread(
														"kaixinUserLogin",
														new Result(result
																.getCode(), "")
																.toString());
									}

								}
							});

				} else {
					AndroidSupport.callbackOnGLThread("kaixinUserLogin", new Result(result.getCode(), "").toString());
				}
			}
		});

	}

	protected String getGooglePlayKey() {
		return "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	}

	/**
	 * Fetched once per instance as a field initializer.
	 */
	final private QWSDK sdk = QWSDK.instance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces any instance that sharedUtil built earlier.
		util = this;

		sdk.setFacebookAppId("YOUR_FACEBOOK_APP_ID");
		sdk.init(this, "tw", "205", false, new QWDelegate.CommonResult() {

			@Override
			public void onComplete(QWResult result, Bundle extras) {
				if (result.isOK()) {
					QWSDK.instance().openStoreChannel("tw");
					sdk.setMolInfo("YOUR_MOL_APP_ID",
							"YOUR_MOL_SECRET_KEY", false);

					// When init succeeds, the Google Play key is registered for the "googleplay"
					// store under "googleplay_p_key".
					Bundle googleplayExt = new Bundle();
					googleplayExt.putString("googleplay_p_key",
							getGooglePlayKey());
					sdk.setStoreInfo("googleplay", googleplayExt);
				}
			}
		});
	}

	public static String purchase(final String orderJson) {
		sharedUtil().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sharedUtil().startPay(orderJson);
			}
		});

		return "";
	}

	/**
	 * Registers uid, name and level, sets five store flags, then sets the pay extension and user
	 * info, all before opening the store.
	 */
	public void startPay(String orderJson) {
		Param order = new Param(orderJson);

		Result data = new Result();

		// These fields are serialized through Result.toString and passed to setPayExt.
		data.put("uid", order.getString("uid"));
		data.put("areaId", order.getInt("areaId"));
		data.put("chargeId", order.getString("chargeId"));

		boolean hasGooglePlay = order.getBoolean("GooglePlay");
		boolean hasMycard = order.getBoolean("Mycard");
		boolean hasGash = order.getBoolean("Gash");
		boolean hasPayPal = order.getBoolean("paypal");
		boolean hasFortumo = order.getBoolean("fortumo");

		String userName = order.getString("userName");
		String level = order.getString("level");
		// The result of this call is not awaited, so the purchase setup continues at once.
		sdk.initUserinfo(order.getString("uid"), userName, level,
				new QWDelegate.CommonResult() {
					@Override
					public void onComplete(QWResult result, Bundle extras) {

					}
				});

		// Each of the five stores follows its boolean in the order JSON.
		sdk.enableStore("mycard_cashcard", hasMycard);
		sdk.enableStore("gash", hasGash);
		sdk.enableStore("googleplay", hasGooglePlay);
		sdk.enableStore("fortumo", hasFortumo);
		sdk.enableStore("paypal", hasPayPal);

		String uid = order.getString("uid");

		sdk.setPayExt(data.toString());

		sdk.updateUserInfo(uid, userName);

		String goodsId = order.getString("goods_id");

		int payment = order.getInt("payment");

		// Opens the store for the order's "goods_id" with its integer "payment" amount.
		QWSDK.instance().store(this, goodsId, payment,
				new QWDelegate.CommonResult() {
					@Override
					public void onComplete(QWResult result, Bundle extras) {

					}
				}, new QWDelegate.ResumeGame() {
					@Override
					public void resume() {

					}
				});
	}

	/**
	 * Reads "userName", "level" and "uid" from the JSON and passes them to initUserinfo, ignoring
	 * the result.
	 */
	public void updateInfo(String json) {
		Param p = new Param(json);
		String userName = p.getString("userName");
		String level = p.getString("level");
		String uid = p.getString("uid");
		sdk.initUserinfo(uid, userName, level, new QWDelegate.CommonResult() {
			@Override
			public void onComplete(QWResult result, Bundle extras) {

			}
		});
	}
}
