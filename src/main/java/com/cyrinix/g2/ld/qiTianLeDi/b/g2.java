/*
 * Binds this package's activity to the SDK behind Operate, in the same way as its sibling but with
 * its own PKNAME. onCreate sets the static util, configures the shared IUAnyManager with channel
 * ids and product tables, then registers login and pay listeners through Operate.init. Login and
 * payment requests are posted onto the UI thread via sharedUtil() before they reach Operate. A
 * successful login stores sessionId and uid and returns them on the GL thread; a stored uid then
 * controls the floating view. Quitting runs through two dialogs, askQuit then askGoForum.
 */
package com.cyrinix.g2.ld.qiTianLeDi.b;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.ledi.util.CallbackListener;
import com.ledi.util.LoadPayCallBackLinstener;
import com.ledi.util.Operate;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface {

    /**
     * Null until onCreate assigns it, so sharedUtil() and every static or posted call through it
     * may only be used after onCreate.
     */
    public static g2 util;
    public static g2 sharedUtil() {
        return util;
    }
    private CallbackListener callback;
    private LoadPayCallBackLinstener mPayCallBackLinstener;
    public boolean isload = true;
    public IUAnyManager iuAnyManager;
    public String sessionId;
    /**
     * Written only in loginReback; while it is null or empty the floating view is neither shown
     * nor removed.
     */
    public String uid;

    /**
     * 设置您的报名ID
     */
    public final String GID = "2044";

    /**
     * 设置您的游戏包名
     */
    public final String PKNAME = "com.cyrinix.g2.ld.qiTianLeDi.b";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initIUAny, which passes util to setIUAnyActivity; otherwise the manager
        // would receive null.
        util = this;
        initIUAny();
        initSDK();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the condition in onWindowFocusChanged, so removal only happens for a view that
        // could have been shown.
        if (uid != null && !uid.equals("")) {
            Operate.destoryFloatView(getApplication());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each regain of focus after login shows the view again with arguments 0, 200 and false,
        // restoring what onPause took away.
        if (hasFocus && uid != null && !uid.equals("")) {
            Operate.showFloatView(this, 0, 200, false);
        }
    }

    @Override
    public void initIUAny() {
        iuAnyManager = IUAnyManager.sharedManager();
        iuAnyManager.setIUAnyActivity(util);
        iuAnyManager.setChannelID("androidQiTianLeDi");
        iuAnyManager.setLDChannelID("200905500");
        iuAnyManager.setServerListRequestChannelType("android91");

        // Seven names here and seven ids below, in matching order, so index i pairs a name with
        // its id.
        String[] productNameArr = {"60符石", "300符石", "680符石", "1280符石", "3280符石", "6480符石", "超值月卡"};
        iuAnyManager.setProductNameArr(productNameArr);
        String[] productIDArr = {"rxdota_qltd_chs1", "rxdota_qltd_chs2", "rxdota_qltd_chs3", "rxdota_qltd_chs4", "rxdota_qltd_chs5", "rxdota_qltd_chs6", "rxdota_qltd_chs7"};
        iuAnyManager.setLDProductIDArr(productIDArr);
    }


    /**
     * 注册接口
     */
    @Override
    public void gameRegister(String jsonParamStr) {

    }

    /**
     * 游戏登录
     */
    @Override
    public void gameLogin(String jsonParamStr) {

    }

    /**
     * 退出SDK
     */
    @Override
    public void logoutSDK(String jsonParamStr) {

    }

    /**
     * 切换账号
     */
    @Override
    public void switchSDK(String jsonParamStr) {

    }


    /**
     * Usable without an instance; the empty string is returned immediately while doUserLogout
     * still waits on the UI thread.
     */
    public static String doUserLogoutJNI(final String param) {
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().doUserLogout(param);
            }

        });

        return "";
    }

    /**
     * 账号退出回调
     */
    public void doUserLogout(String jsonParamStr) {

    }

    /**
     * 判断是否退出或切换帐号
     */
    @Override
    public String hasLogoutOrSwitchOrNot(String jsonParamStr) {
        // Always returns NOTHING, regardless of the argument.
        return NOTHING;
    }

    /**
     * 进入主场景回调
     */
    @Override
    public void enterMainScene(String jsonParamStr) {

    }


    /**
     * 初始化SDK
     */
    public void initSDK() {
        // Both listeners are built before Operate.init, which takes them. Its fourth argument is
        // PKNAME plus "g2", e.g. "com.cyrinix.g2.ld.qiTianLeDi.bg2".
        callback = new CallbackListener() {
            /**
             * 是否加载联运版sdk回调
             */
            @Override
            public boolean init(boolean isLoad) {
                isload = isLoad;
                return isLoad;
            }

            @Override
            public void loginReback(String sessionId, String uin) {
                // g2.this is required because the sessionId parameter hides the field; uid is
                // assigned directly since the parameter is uin.
                g2.this.sessionId = sessionId;
                uid = uin;
                // With session s1 and uin 42, the Result carries sid s1 and uid 42 to
                // androidIUAnyloginCallback.
                Result result = new Result();
                result.put("sid", sessionId);
                result.put("uid", uid);
                AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback", result.toString());
            }

            /**
             * 游戏方法回调
             */
            @Override
            public void loginBackKey(boolean isLoginSucess) {
                // Uses the login callback name too, but sends a Result of 0 and an empty string
                // regardless of isLoginSucess, and leaves uid and sessionId as they were.
                AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback", new Result(0, "").toString());
            }
        };

        mPayCallBackLinstener = new LoadPayCallBackLinstener() {

            /**
             * 加载sdk回调
             */
            @Override
            public void isloadBack(boolean arg0) {

            }

            /**
             * 是否可以充值
             */
            @Override
            public void isPayBack(boolean issuccess) {

            }
        };
        // 初始化SDK
        Operate.init(this, GID, PKNAME, PKNAME + "g2",
                callback, mPayCallBackLinstener);
    }

    /**
     * 调用SDK登录入口
     */
    @Override
    public void startLoginSDK(String jsonParamStr) {
        Log.d("金山", "startLoginJNI...");
        // Posting to the UI thread lets this be called from any thread before Operate.startMain
        // runs.
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().sdkLogin();
            }

        });
    }

    /**
     * SDK登录
     */
    private void sdkLogin() {
        Log.d("金山", "jinShanLogin...");
        // 启动sdk并登录
        Operate.startMain(this);
    }

    /**
     * SDK支付方法
     */
    @Override
    public void startPaySDK(final String param) {
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().startPay(param);
            }
        });
    }

    /**
     * 联运版支付
     */
    private void startPay(String param) {
        System.out.println("java startPay = " + param);
        // Reads serverId and payment as ints and orderId as a string, passed to payMoney in that
        // order.
        Param p = new Param(param);
        Operate.payMoney(this, p.getInt("serverId"), p.getInt("payment"),
                p.getString("orderId"));
    }

    @Override
    public boolean askQuit() {
        // 否 is the positive button and only dismisses; 是 is the negative button and opens
        // askGoForum. The dialog cannot be cancelled, so one must be picked.
        new AlertDialog.Builder(activity).setTitle(Lang.XLLocalized("提示"))
                .setMessage(Lang.XLLocalized("是否退出游戏？")).setCancelable(false)
                .setPositiveButton(Lang.XLLocalized("否"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton(Lang.XLLocalized("是"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        askGoForum();
                    }
                }).show();
        // true is returned as soon as the dialog is shown, without waiting for the answer.
        return true;
    }

    public boolean askGoForum() {
        // Each button calls quitGame; 是 additionally launches the forum page with an ACTION_VIEW
        // intent after quitting.
        new AlertDialog.Builder(activity).setTitle(Lang.XLLocalized("提示"))
                .setMessage(Lang.XLLocalized("是否进入论坛？")).setCancelable(false)
                .setPositiveButton(Lang.XLLocalized("否"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.quitGame();
                    }
                }).setNegativeButton(Lang.XLLocalized("是"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.quitGame();
                        Uri uri = Uri.parse("http://bbs.game-forum.example");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                }).show();
        return true;
    }
}
