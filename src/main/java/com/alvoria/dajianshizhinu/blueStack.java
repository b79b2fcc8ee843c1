/*
 * Bridges game-engine calls to the QWSDK for login, payment and user info. Each static entry point
 * takes a JSON string, returns "" at once and runs the matching instance method on the UI thread
 * through sharedUtil(). onCreate stores the running instance in util, so static calls that arrive
 * later reach it. It also initializes the SDK and, if that succeeds, sets up the stores. Login
 * chains directLogin into initServer and reports either outcome to the engine as
 * "kaixinUserLogin".
 */
package com.alvoria.dajianshizhinu;

import android.os.Bundle;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.qw.sdk.core.QWDelegate;
import com.qw.sdk.core.QWResult;
import com.qw.sdk.core.QWUserEntity;
import com.qw.sdk.view.QWSDK;

public class blueStack extends com.cyrinix.g2.zhhant.g2 {
	public static blueStack util;
	/**
	 * Static server id, taken from "serverId" in doSdkLogin and read later inside the initServer
	 * call that runs after directLogin succeeds.
	 */
	public static String serId = "";
	/**
	 * Copied into COMBChannelId at each login and passed as the channel argument to initServer.
	 */
	public static String blueStackTag="3";
	String COMBChannelId="";
	/**
	 * Any result comes back asynchronously, never through the return value; the "" returned here
	 * carries nothing.
	 */
	public static String purchase(final String param) {
		sharedUtil().runOnUiThread(
			new Runnable() {
				@Override public void run() {
					sharedUtil().startPay(param);
				}
			}
		);
		
		return "";
	}
	
	/**
	 * Returns the instance that onCreate stored; if it is called before any onCreate, it builds a
	 * fresh blueStack on the first call and keeps it.
	 */
	public static blueStack sharedUtil()
	{
		if (util == null)
			util = new blueStack();
		
		return util;
	}
	
	/**
	 * Captured once per instance; the methods below use both this field and QWSDK.instance()
	 * directly.
	 */
	private QWSDK sdk=QWSDK.instance();
	public static String startLoginJNI(final String param) {
		sharedUtil().runOnUiThread(
			new Runnable() {
				@Override public void run() {
					sharedUtil().doSdkLogin(param);
				}
			}
		);
		
		return "";
	}
	
	public static String updateUserInfo(final String param) {
		sharedUtil().runOnUiThread(
			new Runnable() {
				@Override public void run() {
					sharedUtil().updateInfo(param);
				}
			}
		);
		
		return "";
	}
	
	/**
	 * Missing "serverId" gives "", because Param's getString falls back instead of throwing. A
	 * success needs two steps to pass: directLogin, then initServer with the server id and
	 * channel. Only then is the user's id, token and name sent; either failure sends
	 * {"success":false,"errorCode":code,"errorMessage":""}.
	 */
	public void doSdkLogin(String value) {
		Param param = new Param(value);
		serId = param.getString("serverId");
		
		QWSDK.instance().enableFacebook();
		// Set before directLogin so the nested initServer callback reads the channel value for
		// this login.
		COMBChannelId=blueStackTag;
		QWSDK.instance().directLogin(this, new QWDelegate.CommonResult() {
			
			@Override
			public void onComplete(QWResult result, Bundle extra) {
				// A failed directLogin sends its code to kaixinUserLogin, as initServer's
				// outcome does.
				if (result.isOK()) {
					// Final so the initServer callback below can read the logged-in user after
					// initServer finishes.
					final QWUserEntity entity = QWSDK.instance().getUserEntity();
					sdk.initServer(blueStack.this, serId, COMBChannelId, new QWDelegate.CommonResult() {
						
						@Override
						public void onComplete(QWResult result, Bundle extra) {
							if (result.isOK()) {
								Result loginResult = new Result();
								loginResult.put("success", true);
								loginResult.put("uid", entity.getId());
								loginResult.put("userToken", entity.getToken());
								loginResult.put("userName", entity.getName());
								loginResult.put("loginSuccess", true);
								
								AndroidSupport.callbackOnGLThread("kaixinUserLogin", loginResult.toString());
							} else {
								AndroidSupport.callbackOnGLThread("kaixinUserLogin", new Result(result.getCode(), "").toString());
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
		String googlePlayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
		return googlePlayKey;
    }
	
	/**
	 * util is assigned right after super.onCreate, so static entry points target this instance.
	 * Store setup runs only inside the success branch of init, so a failed init leaves the store
	 * channel, MOL info and googleplay key unset.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Note: please set your own app id
		blueStack.util = this;
		sdk.setFacebookAppId("YOUR_FACEBOOK_APP_ID");
		sdk.init(this,"tw", "YOUR_QW_GAME_ID",false, new QWDelegate.CommonResult() {
			@Override public void onComplete(QWResult result, Bundle extra) {
				if (result.isOK()) {
					QWSDK.instance().openStoreChannel("tw");
					sdk.setMolInfo("YOUR_MOL_APP_ID", "YOUR_MOL_SECRET_KEY", false);
					
					Bundle b = new Bundle();
					b.putString("googleplay_p_key", getGooglePlayKey());
					sdk.setStoreInfo("googleplay", b);
				}
			}
		});
	}
	
	// start pay
	public void startPay(String value) {
		// Example input
		// {"uid":"u1","areaId":2,"chargeId":"c9","goods_id":"g1","payment":60,"GooglePlay":true}.
		// It sets the pay extension to {"success":true,"uid":"u1","areaId":2,"chargeId":"c9"},
		// enables only googleplay and opens the store for g1 at 60. Flags that are missing read as
		// false, so their stores are turned off.
		Param param = new Param(value);
		Result result = new Result();
		result.put("uid", param.getString("uid"));
		result.put("areaId", param.getInt("areaId"));
		result.put("chargeId", param.getString("chargeId"));
		boolean GooglePlay=param.getBoolean("GooglePlay");
		boolean Mycard=param.getBoolean("Mycard");
		boolean Gash=param.getBoolean("Gash");
		String userName=param.getString("userName");
		String level=param.getString("level");
		boolean paypal=param.getBoolean("paypal");
		boolean fortumo=param.getBoolean("fortumo");
		// The outcome is ignored; the store opens without waiting for this call to finish.
		sdk.initUserinfo(param.getString("uid"), userName, level,
			new QWDelegate.CommonResult() {
				@Override
				public void onComplete(QWResult result, Bundle extra) {
					
				}
			}
		);
		QWSDK.instance().enableStore("mycard_cashcard", Mycard);
		QWSDK.instance().enableStore("gash", Gash);
		QWSDK.instance().enableStore("googleplay", GooglePlay);
		QWSDK.instance().enableStore("fortumo", fortumo);
		sdk.enableStore("paypal", paypal);
		String uid = param.getString("uid");
		sdk.setPayExt(result.toString());
		sdk.updateUserInfo(uid, userName);
		
		String goodsId = param.getString("goods_id");
		int payment = param.getInt("payment");

		// Both callbacks are empty, so this method sends no purchase outcome back to the engine.
		QWSDK.instance().store(
				this, 
				goodsId, 
				payment, 
				new QWDelegate.CommonResult() {	
					@Override
					public void onComplete(QWResult result, Bundle extra) {
					}
				}, 
				new QWDelegate.ResumeGame() {
					@Override
					public void resume() {
					}
				}
		);

	}
	
	public void updateInfo(String value) {
		// Missing keys become "", and the initUserinfo outcome is ignored.
		Param param = new Param(value);
		String userName=param.getString("userName");
		String level=param.getString("level");
		String uid=param.getString("uid");
		sdk.initUserinfo(uid, userName, level,
			new QWDelegate.CommonResult() {
				@Override
				public void onComplete(QWResult result, Bundle extra) {
					
				}
			}
		);
	}
}
