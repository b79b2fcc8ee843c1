/*
 * Connects the game's IUAny layer to GameProxy for login, payment, logout and exit. onCreate
 * initialises GameProxy and registers this activity as its user listener. It then stores itself in
 * util and configures IUAnyManager with channel IDs and products. IUAny calls such as
 * startLoginSDK and startPaySDK hop onto the UI thread and call GameProxy, which answers through
 * the XMUserListener methods that forward results to the game with
 * AndroidSupport.callbackOnGLThread. Each lifecycle method calls super first and then passes the
 * same event on to GameProxy.
 */
package com.cyrinix.g2.ld.wanPuShiJi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.ld.iuAny.IUAnyInterface;
import com.cyrinix.g2.ld.iuAny.IUAnyManager;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.xinmei365.game.proxy.GameProxy;
import com.xinmei365.game.proxy.PayCallBack;
import com.xinmei365.game.proxy.XMExitCallback;
import com.xinmei365.game.proxy.XMUser;
import com.xinmei365.game.proxy.XMUserListener;

public class g2 extends com.cyrinix.g2.g2 implements IUAnyInterface, XMUserListener {

    public IUAnyManager iuAnyManager;
    /**
     * Set only in onCreate, so sharedUtil returns null before that.
     */
    public static g2 util;

    public static g2 sharedUtil() {
        return util;
    }

    @Override
    public void initIUAny() {
        //设置IUAny
        iuAnyManager = IUAnyManager.sharedManager();
        // Relies on util already holding this activity, which onCreate assigns just before calling
        // initIUAny.
        iuAnyManager.setIUAnyActivity(util);//设置IUAny对应的Activity
        iuAnyManager.setChannelID("androidWanPuShiJi");

        //设置渠道
        iuAnyManager.setLDChannelID("200905200");

        //设置iuRequest配置
        iuAnyManager.setServerListRequestChannelType("android91");

        //设置商品信息
        String[] productNameArr = {
                "60符石",
                "300符石",
                "680符石",
                "1280符石",
                "3280符石",
                "6480符石",
                "超值月卡"
        };
        iuAnyManager.setProductNameArr(productNameArr);

        // Paired by index with productNameArr: entry i here is the ID of the product named by
        // entry i there, with seven entries in each array.
        String[] productIdArr = {
                "rxdota_wpsj_chs1", //60符石
                "rxdota_wpsj_chs2", //300符石
                "rxdota_wpsj_chs3", //680符石
                "rxdota_wpsj_chs4", //1280符石
                "rxdota_wpsj_chs5", //3280符石
                "rxdota_wpsj_chs6", //6480符石
                "rxdota_wpsj_chs7"  //超值月卡
        };
        iuAnyManager.setLDProductIDArr(productIdArr);

    }



    @Override
	public void switchSDK(String params) {
	}

    @Override
    public void startLoginSDK(String params) {
        // Posted to the UI thread so the call can come from any thread. The login outcome returns
        // through onLoginSuccess or onLoginFailed.
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().sdkLogin();
            }
        });
    }

    @Override
    public void gameRegister(String params) {

    }

    @Override
    public String hasLogoutOrSwitchOrNot(String params) {
        // Always answers LOGOUT, whatever params holds.
        return LOGOUT;
    }

    @Override
    public void startPaySDK(final String params) {
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().startPay(params);
            }
        });
    }

    @Override
    public void logoutSDK(String params) {
        // Completion arrives through onLogout.
        GameProxy.getInstance().logout(this, "logout");
    }

    @Override
    public void gameLogin(String params) {

    }

    @Override
    public void enterMainScene(String params) {

    }

    private void sdkLogin() {
        Log.d("yujian","yuJianLogin...");
        GameProxy.getInstance().login(this, "login");
    }

    private void startPay(String params) {
    	System.out.println("java startPay = " + params);
        Param p = new Param(params);
        // payment is scaled by 100 for GameProxy, so a payment of 6 is sent as 600.
        int price = p.getInt("payment")*100;
        String orderId = p.getString("orderId");
        String chargePoint = p.getString("productName");
        String callBackUrl ="http://paycenter.example/paycallbackwpsj.api";
        GameProxy.getInstance().pay(this, price, chargePoint, 1, orderId, callBackUrl, new PayCallBack() {
                    @Override
                    public void onFail(String p) {

                    }

                    @Override
                    public void onSuccess(String p) {
                    }
                });
	}

    /**
     * Shown only when GameProxy reports no exit screen of its own. setCancelable(false) keeps the
     * dialog open until a button is pressed. The positive button just closes it, while the
     * negative button releases GameProxy and then quits.
     */
    private void realAsk() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity)
				.setTitle(Lang.XLLocalized("提示"))
				.setMessage(Lang.XLLocalized("是否退出游戏？"))
				.setCancelable(false)
				.setPositiveButton(Lang.XLLocalized("否"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setNegativeButton(Lang.XLLocalized("是"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								GameProxy.getInstance().applicationDestroy(sharedUtil());
								activity.quitGame();
							}
						});
		alert.show();
	}

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //以下是玩破世纪官方接入的初始代码，调用GameProxy类进行初始化
        GameProxy.getInstance().onCreate(this);
        GameProxy.getInstance().applicationInit(this);
        GameProxy.getInstance().setUserListener(this, this); //设置用户监听器

        //以下是我们自己内部的代码
        util = this;
        initIUAny();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        GameProxy.getInstance().onRestart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	GameProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        GameProxy.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GameProxy.getInstance().onResume(this);
    }

    @Override
    public void onStop(){
        super.onStop();
        GameProxy.getInstance().onStop(this);
    }
    
    @Override
    public void onDestroy(){
        super.onDestroy();
        GameProxy.getInstance().onDestroy(this);
    }

    @Override
    public boolean askQuit() {
        // askQuit returns true at once; the exit itself happens later in one of these callbacks.
        GameProxy.getInstance().exit(this, new XMExitCallback() {

					@Override
					public void onExit() {// 3rd exiter执行退出
							// In both exit paths GameProxy's applicationDestroy runs before
							// quitGame.
							GameProxy.getInstance().applicationDestroy(sharedUtil());
							activity.quitGame();
					}
					@Override
					public void onNo3rdExiterProvide() { // 无3rd

						// 执行游戏自己的退出逻辑
						  realAsk();
					}
				});
        return true;
    }

	public void onLoginSuccess(XMUser user, Object extra) //注册或登录成功回调
	{
	    String userId = null;
	    String sessionID = null;
	    String channelId = null;
	    boolean success = false;

	    if (user != null) {
	      userId = user.getUserID();
	      sessionID = user.getToken();
	      channelId = user.getChannelID();
	      // Login counts as successful only when user and its user ID are both non-null. Token and
	      // channelId may still be null and are put as they are.
	      success = userId != null;
	    }

	    Result result;
	    if (success)
	      {
	        result = new Result();
	        result.put("uid", userId);
	        result.put("token", sessionID);
	        result.put("channelId", channelId);//渠道号
	      }
	      else {
	        result = new Result(0, "");
	      }
	    // Success and failure go to the same callback, and failure sends the same Result(0, "") as
	    // onLoginFailed.
	    AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback", result.toString());
	}

	public void onLoginFailed(String reason, Object extra){ //注册或登录失败回调
	      Result result = new Result(0, "");
	      AndroidSupport.callbackOnGLThread("androidIUAnyloginCallback", result.toString());
	}

	public void onLogout(Object extra) { //登出成功回调
		// Logout sends the game back to its cover scene with an empty payload.
		AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
	}
	
    
}
