/*
 * Connects a game's GL side to the QWSDK for login and store purchases, running as an Activity
 * subclass. The static entry points take JSON strings, post the real work to the UI thread through
 * sharedUtil(), and return an empty string at once. Results reach the game later through
 * AndroidSupport.callbackOnGLThread under the name "kaixinUserLogin". Login is two chained SDK
 * calls: directLogin, then initServer with the server id kept in the static serId. onCreate stores
 * the running activity in util and, only when the exact class is g2, initializes the SDK.
 */
package com.alvoria.doutachuanqi;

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
	 * Set by onCreate to the running activity, so the static entry points reach that instance.
	 */
	public static g2 util = null;
	/**
	 * Returns util, building a new g2 only when onCreate has not yet stored one.
	 */
	public static g2 sharedUtil()
	{
		if(util == null)
			util = new g2();
		return util;
	}
	
	/**
	 * The return value carries nothing, because the login outcome is delivered later by callback.
	 */
	public static String startLoginJNI(final String json)
	{
		sharedUtil().runOnUiThread(new Runnable(){

			@Override
			public void run() {
				sharedUtil().doSdkLogin(json);
			}
		});
		
		return "";
	}
	
	/**
	 * Static, so it holds the most recent "serverId" from doSdkLogin, and the initServer call
	 * reads it when directLogin completes.
	 */
	public static String serId = "";
	
	public void doSdkLogin(String json)
	{
		// The JSON is expected to carry "serverId", which is stored before the login starts.
		Param p = new Param(json);
		serId = p.getString("serverId");
		QWSDK.instance().directLogin(
			this,
			new QWDelegate.CommonResult() {
				@Override
				public void onComplete(QWResult result, Bundle extras) {
					// Only an OK login goes on to server init. Any other result sends its code to
					// the GL side.
					if (result.isOK()) {

						// Taken before initServer so the success report can include this user's
						// id, token and name.
						final QWUserEntity entity = QWSDK.instance()
								.getUserEntity();
					
						// The second step binds the logged-in user to serId, and only when this
						// also succeeds does the game receive a success result.
						QWSDK.instance().initServer(g2.this,
								serId, "1",
								new QWDelegate.CommonResult() {
									@Override
									public void onComplete(
											QWResult result, Bundle extras) {
										
										if (result.isOK()) {
											Result ret = new Result();
											ret.put("success", true);
											ret.put("uid", entity.getId());
											ret.put("userToken", entity.getToken());
											ret.put("userName", entity.getName());
											ret.put("loginSuccess", true);
											AndroidSupport.callbackOnGLThread("kaixinUserLogin", ret.toString());
										} 	
										else {									
											// Failure reports carry only the SDK result code and
											// an empty message.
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
	
	private String getGooglePlayKey() {
		return "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces any instance that sharedUtil built earlier, so later entry points act on this
		// live activity.
		util = this;
		
		QWSDK.instance().setFacebookAppId("YOUR_FACEBOOK_APP_ID");

		// A subclass inits the SDK itself, with its own game id.
		if (getClass() == g2.class) {
			// When init succeeds, the callback opens the store channel and sets the Mol info.
			QWSDK.instance().init(this, "tw", "201", true,
				new QWDelegate.CommonResult() {
					@Override
					public void onComplete(QWResult result, Bundle extras) {
						if (result.isOK()) {
							QWSDK.instance().openStoreChannel("tw");						
							QWSDK.instance().setMolInfo("YOUR_MOL_APP_ID", "YOUR_MOL_SECRET_KEY", false);
					
							Bundle info = new Bundle();
							info.putString("googleplay_p_key", getGooglePlayKey());
						}
					}
				});
		}
		
	}
	
	/**
	 * Same hand-off as startLoginJNI, with the purchase result not returned here.
	 */
	public static String purchase(final String orderJson)
	{
		sharedUtil().runOnUiThread(new Runnable(){

			@Override
			public void run() {
				sharedUtil().startPay(orderJson);
			}
		});
		
		return "";
	}
	
	
	public void startPay(String orderJson)
	{
		Param order = new Param(orderJson);
		
		Result data = new Result();
		
		// These three order fields are serialized through Result.toString and passed to setPayExt
		// before the store opens.
		data.put("uid", order.getString("uid"));
		data.put("areaId", order.getInt("areaId"));
		data.put("chargeId", order.getString("chargeId"));
		
		boolean hasGooglePlay = order.getBoolean("GooglePlay");
		boolean hasMycard = order.getBoolean("Mycard");
		order.getBoolean("Mol");
		boolean hasGash = order.getBoolean("Gash");
		
		// Each store is enabled or disabled by its flag in the order, before store() is called.
		QWSDK.instance().enableStore("mycard_cashcard", hasMycard);
		QWSDK.instance().enableStore("gash", hasGash);
		QWSDK.instance().enableStore("googleplay", hasGooglePlay);

		String uid = order.getString("uid");
		String userName = order.getString("userName");
		
		// User info is refreshed from the order before the purchase starts.
		QWSDK.instance().updateUserInfo(uid, userName);
		
		String goodsId = order.getString("goods_id");
		
		QWSDK.instance().setPayExt(data.toString());
		int payment = order.getInt("payment");
		
		// Opens the store for the order's "goods_id" with its integer "payment" amount.
		QWSDK.instance().store(this, goodsId, payment, new QWDelegate.CommonResult() {
			@Override
    		public void onComplete(QWResult result, Bundle extras) { 
				 
    		}
		}, new QWDelegate.ResumeGame(){
			 @Override
			 public void resume() {
				 
			 }
		});
	}
	
}
