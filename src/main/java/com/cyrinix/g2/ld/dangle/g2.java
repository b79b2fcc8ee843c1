/*
 * Drives a Downjoy login from a static entry point and keeps the Downjoy SDK object in step with
 * the lifecycle callbacks. onCreate stores the running instance in util and builds the SDK object.
 * startLoginJNI then posts dangLeLogin to the UI thread on that instance, and the login dialog's
 * listener reports back by passing a Result string to AndroidSupport.callbackOnGLThread under the
 * name androidDangLeloginCallback.
 */
package com.cyrinix.g2.ld.dangle;

import android.os.Bundle;
import android.util.Log;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Result;

public class g2 extends com.cyrinix.g2.g2 {

    /**
     * Built in onCreate and set to null in onDestroy, so the pause and resume hooks check it
     * first. dangLeLogin uses it without a check, so onCreate must have run before any login.
     */
    private Downjoy downjoy;

    public static g2 util;

    /**
     * Returns util, creating an instance only when none is stored. After onCreate has run, this is
     * the running instance.
     */
    public static g2 sharedUtil() {
        if (util == null) {
            util = new g2();
        }
        return util;
    }

    /**
     * Returns an empty string at once. The login outcome reaches the game later, only through
     * androidDangLeloginCallback.
     */
    public static String startLoginJNI(final String pCallBack) {
        Log.d("dangLeLogin", "startLoginJNI...");
        sharedUtil().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharedUtil().dangLeLogin();
            }
        });
        return "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = this;

        // 商户ID、应用ID、服务器序号、应用密钥
        downjoy = Downjoy.getInstance(this, "YOUR_MERCHANT_ID",
                "YOUR_APP_ID", "1", "YOUR_APP_KEY");
        downjoy.showDownjoyIconAfterLogined(true);
        downjoy.setInitLocation(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downjoy != null) {
            downjoy.destroy();
            downjoy = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (downjoy != null) {
            downjoy.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (downjoy != null) {
            downjoy.resume(this);
        }
    }

    private void dangLeLogin() {
        //打开登陆界面
        downjoy.openLoginDialog(this, new CallbackListener() {
            public void onError(Error error) {
                String errorMessage = error.getMessage();
                Util.alert(g2.this, "onError:" + errorMessage);
                AndroidSupport.callbackOnGLThread("androidDangLeloginCallback", new Result(0, "登录失败，" + errorMessage).toString());
            }

            public void onLoginError(DownjoyError downjoyError) {
                int errorCode = downjoyError.getMErrorCode();
                String errorMessage = downjoyError.getMErrorMessage();
                // Failures carry code 0 and a message; for example, a login error with code 5 and
                // text x becomes 登录失败5，x before toString.
                Result result = new Result(0, "登录失败" + errorCode + "，" + errorMessage);
                AndroidSupport.callbackOnGLThread("androidDangLeloginCallback", result.toString());
            }

            public void onLoginSuccess(Bundle bundle) {
                String mid = bundle.getString("dj_mid");
                bundle.getString("dj_username");
                bundle.getString("dj_nickname");
                String token = bundle.getString("dj_token");

                // Success and failure use the same callback name, so only the Result content tells
                // them apart.
                Result result = new Result();
                result.put("mid", mid);
                result.put("token", token);
                AndroidSupport.callbackOnGLThread("androidDangLeloginCallback", result.toString());
            }
        });

    }

}
