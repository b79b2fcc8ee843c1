/*
 * Starts a payment through the Matrix SDK. buyProductJNI posts buyProduct to runOnUiThread, and
 * buyProduct builds an Intent for ContainerActivity from the request JSON, adds the token and user
 * id held on g2.sharedUtil(), and launches it with mPayCallback. When the payment screen finishes,
 * mPayCallback reads error_code from the returned JSON and shows a toast for it. The token and
 * user id are copied as they stand when the Intent is built, so they carry whatever value
 * g2.sharedUtil() holds at that moment.
 */
package com.cyrinix.g2.channel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrinix.g2.ld.a360.g2;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class Android360Util extends ChannelUtil{
	
	public static Android360Util util = null;
	private static final String TAG = "360 Sdk...";
 	
	public static Android360Util sharedUtil() {
		if(util == null) {
			util = new Android360Util();
		}
		return util;
	}
	
	/** 购买JNI入口
	 * @param json
	 * @return
	 */
	public static String buyProductJNI(final String json) {
		// Returns an empty string without any payment result; the outcome only shows up through
		// mPayCallback.
		sharedUtil().runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				sharedUtil().buyProduct(json);
			}
		});
		return "";
	}
	
	/** 进行购买请求
	 * @param json
	 */
	public void buyProduct(String json) {
		System.out.println("360 buyProductJNI json = " + json);
		Intent i = getPayIntent(true, false, json);
		// The function code and the transparent-background flag are added on top of the extras
		// bundle that getPayIntent built.
		i.putExtra("function_code", 1025);
		i.putExtra("login_bg_transparent", true);
		Matrix.invokeActivity(g2.sharedUtil(), i, mPayCallback);
	}

    /**
     * Copies each pay field from the JSON as a string into a Bundle, under the key the payment
     * screen reads. For example, the request's payment becomes amount, exchangeRate becomes rate,
     * and orderId becomes app_order_id.
     */
    protected Intent getPayIntent(boolean isLandScape, boolean b, String json) {
        Bundle bundle = new Bundle();
        Param param = new Param(json);
        bundle.putBoolean("screen_orientation", isLandScape);//whether to landscape
        bundle.putString("access_token", g2.sharedUtil().qiHooToken);
        bundle.putString("qihoo_user_id", g2.sharedUtil().qiHooUID);
        bundle.putString("amount", param.getString("payment"));
        bundle.putString("rate", param.getString("exchangeRate"));
        bundle.putString("product_name", param.getString("productName"));
        bundle.putString("product_id", param.getString("productID"));
        bundle.putString("notify_uri", param.getString("notifyUri"));
        bundle.putString("app_name", param.getString("appName"));
        bundle.putString("app_user_name", param.getString("userName"));
        bundle.putString("app_user_id", param.getString("gameUid"));
        bundle.putString("app_ext_1", param.getString("ext1"));
        bundle.putString("app_order_id", param.getString("orderId"));
        Intent intent = new Intent(g2.sharedUtil(), ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Maps error_code to a short toast: 0 means paid, -1 cancelled, 1 failed and -2 in progress.
     */
    protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
            // known stays false when data is not valid JSON, has no integer error_code, or carries
            // any other code such as 2. In that case a long toast about an unexpected data format
            // is shown instead.
            boolean known = false;
            try {
                JSONObject json = new JSONObject(data);
                int errno = json.getInt("error_code");

                switch (errno) {
                    case 0:
                        Toast.makeText(g2.sharedUtil(), "支付成功", Toast.LENGTH_SHORT).show();
                        known = true;
                        break;
                    case -1:
                        Toast.makeText(g2.sharedUtil(), "支付取消", Toast.LENGTH_SHORT).show();
                        known = true;
                        break;
                    case 1:
                        Toast.makeText(g2.sharedUtil(), "支付失败", Toast.LENGTH_SHORT).show();
                        known = true;
                        break;
                    case -2:
                        Toast.makeText(g2.sharedUtil(), "正在进行", Toast.LENGTH_SHORT).show();
                        known = true;
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!known) {
                Toast.makeText(g2.sharedUtil(), "用于测试数据格式是否异常。", Toast.LENGTH_LONG).show();
            }
        }

    };

}
