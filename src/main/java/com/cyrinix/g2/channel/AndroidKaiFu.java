/*
 * Drives XmwLoginActivity and PayActivity by building Bundles of extras and starting them from the
 * inherited activity. logincallback either stores an access token in the token field or passes an
 * authorization code to getAccessToken. buyProduct later sends whatever token holds, so a purchase
 * made before any login callback sends an empty token. paycallback only prints the finished code
 * and data, and loginGameJNI is delegated to com.cyrinix.g2.ld.kaifu.g2.
 */
package com.cyrinix.g2.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.xmwsdk.asynchttp.AsyncHttpConnection;
import com.xmwsdk.asynchttp.support.ParamsWrapper;
import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.xmwsdk.PayActivity;
import com.xmwsdk.xmwsdk.XmwLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidKaiFu extends ChannelUtil {
	
	public static AndroidKaiFu util = null;
	
	public static AndroidKaiFu sharedUtil() {
		if(util == null) {
			util = new AndroidKaiFu();
		}
		return util;
	}
	
    /**
     * Starts as an empty string and is replaced only when logincallback receives a non-empty
     * access_token.
     */
    public String token = "";

    public String refresh_token;
	
	/** 登录JNI入口
	 * @param json
	 * @return
	 */
	public static String loginGameJNI(final String json) {
		return com.cyrinix.g2.ld.kaifu.g2.loginGameJNI(json);
	}
	
	/**购买游戏JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		sharedUtil().runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				sharedUtil().buyProduct(json);
			}
		});
		return "";
	}
	
	/** 进入游戏
	 * @param userId
	 */
	public void loginGame(final String userId) {
		// startActivity does not wait for the login screen, so the print below runs whether or not
		// the login later succeeds.
		final Bundle bundle = new Bundle();
		System.out.println("xmw.....startlogin........");
		bundle.putBoolean("transparent", true);
		bundle.putBoolean("isLandScape", true);
		bundle.putString("color", "blue");
		bundle.putString("action", "login");
		Intent intent = new Intent(activity, XmwLoginActivity.class);
		intent.putExtras(bundle);
		System.out.println(bundle);
		System.out.println(intent);
		activity.startActivity(intent);
		
		System.out.println("loginSuccess!!!!!!!!!!!!!");
		
	}
	/** 调用购买界面,进行购买交易
	 * @param json
	 */
	public void buyProduct(String json) {
		System.out.println("json = " + json);
		// User_Id in the purchase JSON becomes app_user_id.
		Param param = new Param(json);
		String orderId = param.getString("orderId");
		// price goes into amount directly and into the description times ten. For example, price 6
		// shows "您将购买60符石！" with amount 6.
		int price = param.getInt("price");
		String productName = param.getString("productName");
		String usrId = param.getString("User_Id");
		Bundle bundle = new Bundle();
		bundle.putBoolean("transparent", true);
		bundle.putBoolean("isLandScape", true);
		System.out.println("access_token"+token);
		bundle.putString("access_token", token);
		bundle.putString("app_order_id", orderId);
		bundle.putString("app_subject", productName);
		bundle.putString("app_description", "您将购买" + price * 10 + "符石！");
		bundle.putInt("amount", price);
		bundle.putString("notify_url", "http://192.168.0.200:8090/G2List/back");
		bundle.putString("app_ext1", "HugeDragonEye");
		bundle.putString("app_ext2", "pk");
		bundle.putString("app_user_id", usrId);
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/** 重新登录
	 * @param transparent
	 * @param isLandScape
	 */
	public void doReLogin(boolean transparent, boolean isLandScape) {
		// Opens the same login screen as loginGame, but with action relogin and with both flags
		// taken from the caller.
		Bundle bundle = new Bundle();
		bundle.putBoolean("transparent", transparent);
		bundle.putBoolean("isLandScape", isLandScape);
		bundle.putString("action", "relogin");
		activity.startActivity(new Intent(activity, XmwLoginActivity.class).putExtras(bundle));
	}
	
	public XmwIDispatcherCallback logincallback = new XmwIDispatcherCallback() {

	    @Override
	    public void onFinished(int code, String data) {
	        try {
	            JSONObject json = new JSONObject(data);
	            // Both fields default to empty when missing. An authorization code takes priority
	            // over an access token, and if both are empty, token keeps its previous value.
	            String code_str = json.optString("authorization_code","");
	            String access_str = json.optString("access_token","");
	            if (!"".equalsIgnoreCase(code_str)){
	                getAccessToken(code_str);
	            }else if (!"".equalsIgnoreCase(access_str)){
	                token = access_str;
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }

	    }

	};
	
	public XmwIDispatcherCallback paycallback = new XmwIDispatcherCallback() {

	    @Override
	    public void onFinished(int code, String data) {
	        System.out.println("code:" + code + " data:" + data);
	    }

	};
	
	public String access_token_url = "http://203.0.113.10:18080/G2List/back";

	public Handler handler;
	
	// 组装获取token所需的参数
	public void getAccessToken(final String code) {
	    // The act and code entries are added to the ParamsWrapper only when code is non-empty.
	    System.out.println("code:" + code);
	    AsyncHttpConnection ahc = AsyncHttpConnection.getInstance();

	    ParamsWrapper params = new ParamsWrapper();

	    if (!"".equalsIgnoreCase(code)){
	        params.put("act", "code");
	        params.put("code", code);
	    }
	}
	
	
}
