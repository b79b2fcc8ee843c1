/*
 * Subclass of com.alvoria.doutachuanqi.g2 that supplies its own static purchase and login entry
 * points. It also overrides doSdkLogin, onCreate and startPay. The static methods hop to the UI
 * thread through the inherited sharedUtil(). Login uses the fixed channel "1" and skips the
 * enableFacebook step. onCreate passes true as init's flag and registers no googleplay key.
 * startPay toggles three stores and skips initUserinfo.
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

public class g2 extends com.alvoria.doutachuanqi.g2 {
	
	/**
	 * Being static, this hides the parent's purchase rather than overriding it. Callers that name
	 * g2 reach it, and startPay runs the override here when sharedUtil() returns a g2.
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

	
	@Override
	public void doSdkLogin(String value) {
		Param param = new Param(value);
		serId = param.getString("serverId");
		QWSDK.instance().directLogin(this, new QWDelegate.CommonResult() {
			
			@Override
			public void onComplete(QWResult result, Bundle extra) {
				// A failed directLogin sends its code to the game.
				if (result.isOK()) {
					// Final so the initServer callback can still read the user after directLogin's
					// callback has returned.
					final QWUserEntity entity = QWSDK.instance().getUserEntity();
					QWSDK.instance().initServer(g2.this, serId, "1", new QWDelegate.CommonResult() {
						
						@Override
						public void onComplete(QWResult result, Bundle extra) {
							if (result.isOK()) {
								Result loginResult = new Result();
								loginResult.put("success", true);
								loginResult.put("uid", entity.getId());
								loginResult.put("userToken", entity.getToken());
								loginResult.put("userName", entity.getName());
								loginResult.put("loginSuccess", true);
								
								// Sent only when directLogin and initServer both report OK.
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
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigning the inherited util here makes sharedUtil() return this instance for the static
		// entry points above.
		super.onCreate(savedInstanceState);
		
		// Note: please set your own app id
		g2.util = this;
		QWSDK.instance().setFacebookAppId("YOUR_FACEBOOK_APP_ID");
		QWSDK.instance().init(this,"tw", "YOUR_QW_GAME_ID", true, new QWDelegate.CommonResult() {
			@Override public void onComplete(QWResult result, Bundle extra) {
				if (result.isOK()) {
					QWSDK.instance().openStoreChannel("tw");
					QWSDK.instance().setMolInfo("YOUR_MOL_APP_ID", "YOUR_MOL_SECRET_KEY", false);
				}
			}
		});
	}
    @Override
	public void startPay(String value) {
		Param param = new Param(value);
		Result result = new Result();
		result.put("uid", param.getString("uid"));
		result.put("areaId", param.getInt("areaId"));
		result.put("chargeId", param.getString("chargeId"));
		boolean GooglePlay=param.getBoolean("GooglePlay");
		boolean Mycard=param.getBoolean("Mycard");
		boolean Gash=param.getBoolean("Gash");
		QWSDK.instance().enableStore("mycard_cashcard", Mycard);
		QWSDK.instance().enableStore("gash", Gash);
		QWSDK.instance().enableStore("googleplay", GooglePlay);
		String uid = param.getString("uid");
		String userName = param.getString("userName");
		QWSDK.instance().updateUserInfo(uid, userName);
		
		String goodsId = param.getString("goods_id");
		QWSDK.instance().setPayExt(result.toString());
		int payment = param.getInt("payment");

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
}
