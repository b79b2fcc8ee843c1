/*
 * Starts the Baidu game SDK, wires its account and session events back to the game, and forwards
 * lifecycle calls to the ad page and analytics helpers. onCreate runs the SDK init first, then
 * registers the change-account and session-invalid listeners, then builds the analytics and ad
 * page objects. The pause, resume, stop and destroy hooks use those objects without null checks,
 * so they rely on onCreate having finished. Both listeners react by calling
 * AndroidSupport.callbackOnGLThread with _replaceToCoverScene and an empty argument, and onDestroy
 * also shuts the SDK down.
 */
package com.cyrinix.g2.ld.duoku;

import android.os.Bundle;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.cyrinix.g2.AndroidSupport;

public class g2 extends com.cyrinix.g2.g2 {

    private ActivityAdPage mActivityAdPage;// 广告页面

    private ActivityAnalytics mActivityAnalytics;// 运营数据页面

    public static g2 util;

    /**
     * Returns util, creating an instance when it is null. onCreate does not assign util, so util
     * only ever holds an object built here.
     */
    public static g2 sharedUtil() {
        if (util == null) {
            util = new g2();
        }
        return util;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBDGameSDK();// 初始化SDK
        setSuspendWindowChangeAccountListener();// 设置悬浮窗切换账号回调
        setSessionInvalidListener();
        mActivityAnalytics = new ActivityAnalytics(this); // 实例化ActivityAnalytics

        // 广告页面实例化
        mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {
            // Closing the ad page triggers nothing.
            public void onClose() {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityAdPage.onDestroy();
        BDGameSDK.destroy(); // 关闭SDK
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityAdPage.onPause();

        mActivityAnalytics.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityAdPage.onResume();

        mActivityAnalytics.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityAdPage.onStop();
    }

    private void initBDGameSDK() {
        BDGameSDK.oldDKSdkSetting("YOUR_OLD_APP_ID", "YOUR_OLD_APP_KEY");
        BDGameSDKSetting mSdkPara = new BDGameSDKSetting();
        mSdkPara.setAppID(Constant.appId_Dk); // 应用的ID
        mSdkPara.setAppKey(Constant.appKey_Dk);// 分配给应用的appKey
        mSdkPara.setDomain(BDGameSDKSetting.Domain.RELEASE); // 代表线上环境
        mSdkPara.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);// 代表横屏
        BDGameSDK.init(this, mSdkPara, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Every result code reaches the default branch and returns, so nothing follows
                // from the init result.
                switch (resultCode) {
                    default:
                        return;
                }
            }
        });
    }

    private void setSessionInvalidListener() {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    // Any code other than 0 is ignored.
                    case 0: // session失效，回到封面场景
                        AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
                        break;
                }
            }
        });
    }

    /*
     * 切换账号回调
     */
    private void setSuspendWindowChangeAccountListener() {
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    // Codes -21 and 0 send the same _replaceToCoverScene callback; every other
                    // code is ignored.
                    case -21:
                        AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
                        break;
                    case 0:
                        AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
                        break;
                }
            }
        });
    }

}
