/*
 * Turns SDK event codes into game-side actions. Login success and failure are sent as Result
 * strings to androidpengywLoginCallback on the GL thread, and logout returns the game to its cover
 * scene after a delay. The exit event calls realQuit, and charge outcomes are only logged. It
 * depends on g2.thisActivity, which g2.onCreate sets.
 */
package com.cyrinix.g2.pyw.fq;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.Result;
import com.pengyouwan.sdk.api.OnSDKEventListener;
import com.pengyouwan.sdk.api.User;
import com.pengyouwan.sdk.utils.FloatViewTool;

/**
 * 功能：sdk回调事件
 */
class SDKEventListener implements OnSDKEventListener {
	private Context mContext;

	public SDKEventListener(Context context){
		mContext = context;
	}

	@Override
	public void onEvent(int what, Bundle bundle) {
		switch (what) {
		case 7: //退出
			Log.d("SDKCallback", "CODE_EXIT");
			g2.thisActivity.realQuit();
			break;
		case 4: // 登录失败
			Log.d("SDKCallback", "CODE_LOGIN_FAILD");
			// The error text from the SDK becomes the message of a code-0 Result, the same form
			// used when login yields no user.
			String msg = bundle.getString("sdk_extra_erro");
			Log.d("SDKCallback", msg);
			AndroidSupport.callbackOnGLThread("androidpengywLoginCallback",
					new Result(0, msg).toString());
			break;
		case 1: // 登录成功
			if (bundle != null) {

				// The user arrives as a Serializable under "sdk_extra_user"; its id is the only
				// field passed to the game.
				User user = (User) bundle.getSerializable("sdk_extra_user");

				if(user!=null){
					String userId = user.getUserId();
					Log.d("SDKCallback","用户ID：" + userId);
					
					// The floating view is shown only after a successful login, using the
					// FloatViewTool instance that g2.onCreate creates.
					FloatViewTool.instance(g2.thisActivity).showFloatView();

					// 返回用户ID
					Result result = new Result();
					result.put("uid", userId);
					
					AndroidSupport.callbackOnGLThread("androidpengywLoginCallback", result.toString());

				} else {
					// A missing user or a missing bundle is reported like a failure, as code 0
					// with an empty message.
					AndroidSupport.callbackOnGLThread("androidpengywLoginCallback",
							new Result(0, "").toString());
				}
			} else {
				AndroidSupport.callbackOnGLThread("androidpengywLoginCallback",
						new Result(0, "").toString());
			}
			
			break;
		case 6: //充值取消
			String orderId = bundle.getString("sdk_extra_orderid");
			Log.d("SDKCallback","取消支付:" + orderId);
			break;
		case 2: //充值成功
			orderId = bundle.getString("sdk_extra_orderid");
			Log.d("SDKCallback","充值成功:" + orderId);
			break;
		case 5: //充值失败
			orderId = bundle.getString("sdk_extra_orderid");
			Log.d("SDKCallback","充值失败:" + orderId);
			break;
		case 3: // 注销
			Log.d("SDKCallback","CODE_LOGOUT");
			// The Handler uses the current thread's looper. The scene change runs 1000 ms later,
			// and any exception from it is ignored.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						AndroidSupport.callbackOnGLThread("_replaceToCoverScene",
								new Result(0, "").toString());
					} catch (Exception e) {
					}
				}
			}, 1000);
			break;
		default:
			break;
		}
	}

}
