/*
 * Bridges the game to the SDK's LoginActivity and PaymentActivity screens. The static ...JNI
 * methods post work onto the UI thread through the shared instance, which then opens one of those
 * activities for a result. onActivityResult reads the login JSON, stores the openid in User_Id and
 * sends the outcome to the game through AndroidSupport.callbackOnGLThread. startPayViVo later
 * sends User_Id as the payment's userId, so a login has to finish first for the payment to carry a
 * user.
 */
package com.cyrinix.g2.ld.vivo;

import android.content.Intent;
import android.os.Bundle;

import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.vivo.account.base.activity.LoginActivity;

import java.text.DecimalFormat;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class g2 extends com.cyrinix.g2.g2 {

	/**
	 * Shared instance used by the static methods; onCreate sets it to the running activity.
	 */
	public static g2 util;

	public static final int REQUEST_CODE_LOGIN = 0;

	public static final String KEY_OPENID = "openid";
	public static final String KEY_AUTHTOKEN = "authtoken";
	public static final String KEY_LOGIN_RESULT = "LoginResult";
	public static final String KEY_NAME = "name";
	public static String SECURITY_KEY = "YOUR_SECURITY_KEY";

	/**
	 * Set from the openid on each successful login and sent as userId by startPayViVo; it stays
	 * empty until the first login succeeds.
	 */
	public static String User_Id = "";	//登陆UID
	
	
	protected void doSdkLogin(String args)
    {
		this.startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    public static final String KEY_SWITCH_ACCOUNT = "switchAccount";
	public static final String KEY_SHOW_TEMPLOGIN = "showTempLogin";
	/**
	 * Reopens LoginActivity with switchAccount set and the same request code, so the new account's
	 * result comes back through the login branch of onActivityResult and the same
	 * androidViVologinCallback.
	 */
	public void doViVoUserLogout(String args)
	{
		Intent loginIntent = new Intent(this, LoginActivity.class);
		loginIntent.putExtra(KEY_SWITCH_ACCOUNT, true);
		this.startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_LOGIN) {
			// Any code other than RESULT_OK, including cancel, reports failure as Result(0, "").
			if (resultCode == RESULT_OK) {
				String loginResult = data.getStringExtra(KEY_LOGIN_RESULT);

				JSONObject loginObj = null;
				try {

					// If loginResult is not JSON or lacks openid or authtoken, the exception is
					// only printed and no callback is sent. openid is read first, so User_Id can
					// change even when authtoken is missing.
					loginObj = new JSONObject(loginResult);
					User_Id = loginObj.getString(KEY_OPENID);
					String authToken = loginObj.getString(KEY_AUTHTOKEN);
					Result result = new Result();
					result.put("success", true);
					result.put(KEY_AUTHTOKEN, authToken);
					result.put("uid", User_Id);
					AndroidSupport.callbackOnGLThread("androidViVologinCallback", result.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				AndroidSupport.callbackOnGLThread("androidViVologinCallback", new Result(0, "").toString());
			}
		}
	}
	
	
	public static String startLoginJNI(final String param)
    {
		System.out.println("start login1111 !!!!!");
        // Returns "" at once. The login runs later on the UI thread, so its outcome reaches the
        // game only through androidViVologinCallback.
        sharedUtil().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                sharedUtil().doSdkLogin(param);
            }
        });
        return "";
    }


    public static String doViVoUserLogoutJNI(final String param){
		sharedUtil().runOnUiThread(new Runnable() {
			public void run() {
				sharedUtil().doViVoUserLogout(param);
			}
		});
		
		return "";
		}
    
	
    public static String startPayViVoJNI(final String param) {
    	sharedUtil().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sharedUtil().startPayViVo(param);
			}
		});
		return "";
	}

	/**
	 * Returns the instance stored by onCreate, or builds a new one when none exists yet.
	 */
	public static g2 sharedUtil() {
		if (util == null) {
			util = new g2();
        }
        return util;
    }
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		util = this;
	}

	
	 public void startPayViVo(String params){
		 	System.out.println("java startPayViVo = " + params);
			Param p = new Param(params);
			// Turns the whole-unit amount into text: a payment of 6 gives "6.00", which the "#.##"
			// format below parses to the double 6.0 for price.
			String pay_fee = String.valueOf(p.getInt("payment"))+".00";
			String orderId = p.getString("orderId");		
			String signature = p.getString("signature");
			String packageName = getPackageName();
			String productName = p.getString("productName");
			String producepriceDes = "您将购买" + productName;
			DecimalFormat decimalFormat = new DecimalFormat("#.##");
			Bundle payParams = new Bundle();
			payParams.putString("transNo", orderId);
			payParams.putString("signature", signature);
			payParams.putString("package", packageName);
			payParams.putString("useMode", "00");
			payParams.putString("productName", productName);
			payParams.putString("productDes", producepriceDes);
			payParams.putString("userId", User_Id);
			try {
				// On a ParseException, price is left out of the bundle and the payment screen
				// still opens.
				payParams.putDouble("price", decimalFormat.parse(pay_fee).doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, PaymentActivity.class);
			intent.putExtra("payment_params", payParams);
			// Request code 1 differs from REQUEST_CODE_LOGIN, so onActivityResult ignores the
			// payment result.
			startActivityForResult(intent, 1);
	 }
}
