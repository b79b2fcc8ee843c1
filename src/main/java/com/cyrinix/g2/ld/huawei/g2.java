/*
 * Handles Huawei account login and the floating buoy window, reached through static entry points
 * that post work to the UI thread on the instance stored in util. onCreate must run first: it
 * stores util, builds initParams from HwUtil.PartnerConfig with a GameCallBack, then initialises
 * and shows the buoy. doSdkLogin reads initParams without a null check. Login goes through
 * OpenHwID with a LoginCallBack; when user info arrives, the buoy parses it and a Result is sent
 * to androidHuaWeiloginCallback. The pause and resume hooks hide and show the buoy windows, and
 * onDestroy destroys the buoy.
 */
package com.cyrinix.g2.ld.huawei;

import android.os.Bundle;
import android.util.Log;

import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.hwid.openapi.OpenHwID;
import com.huawei.hwid.openapi.out.IHwIDCallBack;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Result;

import java.util.HashMap;

public class g2 extends com.cyrinix.g2.g2 {

    private static final String TAG = g2.class.getSimpleName();

    /**
     * Set in onCreate; each method that uses it either checks it for null or fills it first, as
     * LoginCallBack does.
     */
    private IBuoyOpenSDK hwBuoy = null;
    private InitParams initParams;

    public static g2 util;

    public static g2 sharedUtil() {
        if (util == null) {
            util = new g2();
        }
        return util;
    }

    /**
     * Returns an empty string at once. The login outcome arrives later, only through
     * androidHuaWeiloginCallback.
     */
    public static String startLoginJNI(final String pCallBack) {
        Log.d("huawei", "startLoginJNI...");
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().doSdkLogin(pCallBack);
            }
        });
        return "";
    }

    public void doSdkLogin(String pCallBack) {
        Log.d("huawei", "doSdkLogin...");

        Bundle bundle = new Bundle();
        OpenHwID.setLoginProxy(this, initParams.getAppid(), new LoginCallBack(), bundle);
        OpenHwID.login(new Bundle());
    }

    public static String startLogoutJNI(final String pCallBack) {
        Log.d("huawei", "startLogoutJNI...");
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().doSdkLogout(pCallBack);
            }
        });
        return "";
    }

    public void doSdkLogout(String pCallBack) {
        Log.d("huawei", "doSdkLogout...");
        // Logs out, then releases OpenHwID resources; no Result is sent to the game for logout.
        OpenHwID.logout();
        OpenHwID.releaseResouce();
    }


    public static String showFloationJNI(final String pCallBack) {
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().doSdkshowFloation(pCallBack);
            }
        });

        // Returns pCallBack unchanged right away, before the buoy is shown on the UI thread.
        return pCallBack;
    }

    public void doSdkshowFloation(String pCallBack) {
        Log.d("huawei", "doSdkshowFloation...");
        if(hwBuoy != null) {
            hwBuoy.showSmallWindow(this);
        }

    }

    public static String hideFloationJNI(final String pCallBack) {
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().doSdkHideFloation(pCallBack);
            }
        });

        return pCallBack;
    }

    public void doSdkHideFloation(String pCallBack) {
        Log.d("huawei", "doSdkHideFloation...");
        if(hwBuoy != null) {
            hwBuoy.hideSmallWindow(this);
            // Hiding also destroys the buoy; it is set up again so that a later show or resume
            // brings the window back.
            hwBuoy.destroy(this);
            hwBuoy.init(getApplicationContext(), initParams);
        }
    }

    private class LoginCallBack implements IHwIDCallBack {

        public void onUserInfo(String userInfoResultData) {
            System.out.println("华为 userInfo = " + userInfoResultData);
            // Fills hwBuoy when it is null, so that the raw user info can always be handed to the
            // buoy for parsing.
            if (hwBuoy == null) {
                hwBuoy = BuoyOpenSDK.getIntance();
            }
            boolean showUI = hwBuoy.onUserInfo(userInfoResultData, new UserInfo() {

                // Kept on the anonymous UserInfo object and replaced on each dealUserInfo call.
                Result result = null;
                public void dealUserInfo(HashMap<String, String> userInfoMap) {
                    DebugConfig.d(TAG,userInfoMap.toString());
                    String loginStatus = userInfoMap.get("loginStatus");
                    // Only a loginStatus of "1" counts as success, and it sends the accesstoken
                    // value under the key access_token. A missing key gives null, which fails the
                    // equals and reports 登录失败 with code 0.
                    if("1".equals(loginStatus)){
                        result = new Result();
                        String token = userInfoMap.get("accesstoken");
                        result.put("access_token", token);
                    }else{
                        result = new Result(0, "登录失败");
                    }
                    AndroidSupport.callbackOnGLThread("androidHuaWeiloginCallback", result.toString());
                }
            }, g2.this);
            // A false return is only logged; nothing is sent to the game from this branch.
            if(!showUI){
                DebugConfig.e(TAG, "Fail to login on");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = this;
        DebugConfig.setLog(true);
        hwBuoy = BuoyOpenSDK.getIntance();

        initParams = new InitParams(HwUtil.PartnerConfig.applicationID,
                HwUtil.PartnerConfig.cpId,
                HwUtil.PartnerConfig.BUOY_PRIVATEKEY,
                new GameCallBack());

        hwBuoy.setShowType(2);
        hwBuoy.init(getApplicationContext(), initParams);
        hwBuoy.showSmallWindow(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(hwBuoy != null) {
            hwBuoy.destroy(getApplicationContext());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(hwBuoy != null) {
            // Pause hides both the small and the big window, while resume shows only the small
            // one.
            hwBuoy.hideSmallWindow(getApplicationContext());
            hwBuoy.hideBigWindow(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(hwBuoy != null) {
            hwBuoy.showSmallWindow(getApplicationContext());
        }
    }
}
