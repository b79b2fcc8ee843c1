/*
 * Bridges the static startLoginJNI, startLogoutJNI and startPayJNI entry points to the SDK185Utl
 * login and purchase calls inside this Activity. The entry points reach the live instance through
 * thisActivity, which onCreate assigns, so they rely on onCreate having run. Login and pay are
 * posted to the UI thread and return an empty string at once. Login results come back later
 * through AndroidSupport.callbackOnGLThread under android185LoginCallback. A successful login
 * stores the user name that startPay later hands to the SDK's buy call.
 */
package com.cyrinix.g2.dt185;

import android.os.Bundle;

import com.game.syball.FloatWindowUtl;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.AsObject;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.sdk185.main.SDK185Utl;
import com.sdk185.utl.LoginCallback;

import java.util.UUID;

public class g2 extends com.cyrinix.g2.g2  {
	static g2 thisActivity;
	
	String _userName;
	
    /**
     * Returns before login has even started; the outcome arrives only through the LoginCallback
     * built in doSdkLogin.
     */
    public static String startLoginJNI(final String param) {
		ChannelUtil.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				thisActivity.doSdkLogin(param);
			}
		});
        return "";
    }

	/**
	 * Unlike login and pay, this calls loginout directly on the calling thread instead of posting
	 * to the UI thread.
	 */
	public static String startLogoutJNI(String param) {
		SDK185Utl.getIntence().loginout(thisActivity);
		return "";
	}
	
	public static String startPayJNI(final String param) {
		ChannelUtil.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				thisActivity.startPay(param);
			}
		});
		return "";
	}
	
	protected void doSdkLogin(final String param) {
		SDK185Utl.getIntence().login(this, new LoginCallback() {
			@Override
			public void fail(String msg) {
				System.out.println("[185] doSdkLogin" + " - fail: " + ",msg=" + msg);
				AndroidSupport.callbackOnGLThread("android185LoginCallback", new Result(0, msg).toString());
			}

			@Override
			public void success(String token,String username) {
				// _userName is set only here, so a purchase started before any successful login
				// passes the field's earlier value, null at first.
				FloatWindowUtl.getIntence().show(g2.this, username);
				_userName = username;
				System.out.println("[185] doSdkLogin" + " - success: " + ",username=" + username);

				Result r = new Result();
				r.put("userID", username);
				AndroidSupport.callbackOnGLThread("android185LoginCallback", r.toString());
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
		SDK185Utl.getIntence().init(this);
	}
	
	public String startPay(String json) {
		System.out.println("[185] startPay" + ": json=" + json);
		
		Param param = new Param(json);
		
		String paygameorder = UUID.randomUUID().toString();
		int payment = param.getInt("payment");
		String productName = param.getString("goldCount") + "符石";
		
		AsObject extraObj = new AsObject();
		extraObj.put("areaId", param.getInt("areaId"));
		extraObj.put("chargeId", param.getString("chargeId"));
		extraObj.put("uid", param.getString("uid"));
		extraObj.put("platformUserId", param.getString("platformUserId"));
		
		// With PAY_MONEY_DEBUG every purchase sends "1"; otherwise payment is sent unscaled, e.g.
		// payment 6 gives "6".
		String money = PAY_MONEY_DEBUG ? "1" : "" + payment;
		System.out.println("[185] startPay" + ": money=" + money);
		System.out.println("[185] startPay" + ": productName=" + productName);
		System.out.println("[185] startPay" + ": paygameorder=" + paygameorder);
		
		String infoStr = extraObj.toString();
		System.out.println("[185] startPay" + ": infoStr=" + infoStr);
		
		String orderID = param.getString("uid");
		String serverID = "" + param.getInt("areaId");
		String body = "购买" + productName;
		String roleName = param.getString("roleName");
		String userUuid = param.getString("uid");
		String param2 = "";
		String param3 = "";
		SDK185Utl.getIntence().buy(this, _userName, "" + param.getInt("areaId"),
				                   money, roleName, userUuid, param2, infoStr, param2, param3);
		return "";
	}
}
