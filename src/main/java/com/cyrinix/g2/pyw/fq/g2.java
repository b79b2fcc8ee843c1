/*
 * Links native game code to the PYWPlatform SDK. The static startLoginJNI and startPayJNI entry
 * points post work to the UI thread through ChannelUtil.instance and run it on thisActivity, which
 * onCreate sets. Both return "" right away, and login results come back later through
 * SDKEventListener. startPay turns the game's JSON into the SDK's charge parameters, and askQuit
 * hands exiting to the SDK.
 */
package com.cyrinix.g2.pyw.fq;

import android.os.Bundle;

import com.cyrinix.g2.util.AsObject;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.utils.FloatViewTool;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class g2 extends com.cyrinix.g2.g2 {
    /**
     * Stays null until onCreate runs; the static entry points and SDKEventListener both read it.
     */
    public static g2 thisActivity = null;

    public static String startLoginJNI(final String param) {
        ChannelUtil.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                thisActivity.doSdkLogin(param);
            }
        });
        // Returns before the login has even started; the empty string carries no result.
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

    @Override
    public boolean askQuit() {
        // Returning true reports the quit as handled; the app closes later, when SDKEventListener
        // receives the exit event and calls realQuit.
        PYWPlatform.exit(this);
        return true;
    }

    protected void doSdkLogin(String loginParam) {
        PYWPlatform.openLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // Creates the floating-view instance early so that SDKEventListener can show it after
        // login.
        FloatViewTool.instance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatViewTool.instance(this).destroyFloatView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public String startPay(String paramJson) {
        System.out.println("startPay: json=" + paramJson);
        Param param = new Param(paramJson);
        // A new random order id is made on each call, so a retried payment gets a different id.
        String orderId = UUID.randomUUID().toString();
        int payment = param.getInt("payment");
        // For example, goldCount "60" gives the product name "60符石".
        String goods = param.getString("goldCount") + "符石";
        AsObject extra = new AsObject();
        extra.put("areaId", param.getInt("areaId"));

        extra.put("chargeId", param.getString("chargeId"));
        extra.put("uid", param.getString("uid"));
        extra.put("platformUserId", param.getString("platformUserId"));
        // money is used only for logging; the amount actually sent is set below in payParams.
        String money = "" + payment;
        if (PAY_MONEY_DEBUG) {
            money = "1";
        }
        System.out.println("startPay: money=" + money);
        System.out.println("startPay: productName=" + goods);
        System.out.println("startPay: paygameorder=" + orderId);
        // Carries areaId, chargeId, uid and platformUserId to the SDK as product_extra.
        String attach = extra.toString();
        System.out.println("startPay: infoStr=" + attach);
        String mUserName = param.getString("uid");
        String mServerNum = "" + param.getInt("areaId");
        String subject = "购买" + goods;

        Map<String, Object> payParams = new HashMap<>();
        payParams.put("product_name", goods);
        // For example, payment 30 sends 30, or 1 when PAY_MONEY_DEBUG is set.
        payParams.put("pay_money", PAY_MONEY_DEBUG ? 1 : payment);
        payParams.put("order_id", orderId);
        payParams.put("product_extra", attach);

        PYWPlatform.openChargeCenter(this, payParams, true);
        return "";
    }
}
