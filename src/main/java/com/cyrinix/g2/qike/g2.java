/*
 * Connects the game engine to the Qike SDK: static JNI entry points hop onto the UI thread and
 * call instance methods, which set SDK listeners and start login, payment or role-data submission,
 * and listeners report back through AndroidSupport.callbackOnGLThread. onCreate stores this
 * activity in two static fields and starts SDK init, whose success callback sets sdkIsInit, and
 * doSdkLogin refuses to log in until it is set. The user id saved on a successful login is reused
 * as the role id in submitted extension data. Every JNI method returns an empty string at once;
 * results arrive only through callbacks.
 */
package com.cyrinix.g2.qike;

import android.os.Bundle;
import android.util.Log;

import com.diannaoban.sdk.QikeGameSDK;
import com.diannaoban.sdk.bean.GameParamInfo;
import com.diannaoban.sdk.bean.GameRoleDto;
import com.diannaoban.sdk.iface.Listener.QikeCallbackListener;
import com.diannaoban.sdk.iface.Listener.QikeCallbackListenerNullException;
import com.diannaoban.sdk.operate.CancleLoginListener;
import com.diannaoban.sdk.pay.bean.PayArgs;
import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;

import java.util.UUID;

public class g2 extends com.cyrinix.g2.g2 {
	/**
	 * Set in onCreate and passed as the context to every SDK call; the static entry points
	 * dereference it, so none of them may run before onCreate.
	 */
	private static g2 mActivity;
	
	/**
	 * Same instance as mActivity, used only to reach instance methods from the static entry
	 * points.
	 */
	private static g2 thisActivity;
	// 七客游戏登入的id
	protected static String _userid="";
	/**
	 * Written by the init callback and read by doSdkLogin; it stays false if init reports any code
	 * other than 0 or throws, and then every login attempt answers with the retry message.
	 */
	public boolean sdkIsInit=false;
	//--------关于登录------------
	public static String startLoginJNI(final String param) {
		// Login is posted to the UI thread, so this method returns before login starts; the
		// outcome reaches the game through android7k7kLoginCallback.
		ChannelUtil.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	thisActivity.doSdkLogin(param);
            }
        });
		return "";
	}
	//登出
	 public static String startLogoutJNI(String param)
	  {
	    
	    // Unlike the other entry points this runs on the calling thread; on code 4 the SDK is
	    // released but the game is not notified, and a null-listener exception is swallowed.
	    try
	    {
	      QikeGameSDK.defaultSDK().logout(mActivity, new QikeCallbackListener<String>()
	      {
	        public void callback(int code, String data)
	        {
	          System.out.println("QikeGameSDK.defaultSDK().logout: code=" + code + ",data=" + data);
	          if (code == 4)
	          {
	            System.out.println("::::status code==::::" + code);
	            QikeGameSDK.defaultSDK().release();
	          }
	        }
	      });
	    }
	    catch (QikeCallbackListenerNullException e) {}
	    return "";
	  }
 /**
  * Posts startPay to the UI thread and returns at once; startPay's own String result is dropped.
  */
 public static String startPayJNI(final String param) {
	 ChannelUtil.instance.runOnUiThread(new Runnable() {
         @Override
         public void run() {
        	 thisActivity.startPay(param);
         }
     });
		return "";
	}
 // 七客的扩展功能   所在角色
 public static String submitExtendDataJNI(final String extendData) {
	 // The role id sent is _userid from the last successful login, so it is empty until
	 // doSdkLogin's callback has run; any parse or SDK error is only printed.
	 ChannelUtil.instance.runOnUiThread(new Runnable() {
         @Override
         public void run() {
     		    try
	        	{
     		        System.out.println("提交游戏扩展数据功能调用成功, param = "+ extendData);
     		        
     		        Param jsonParm = new Param(extendData);
     		       
	        		// 七客扩展数据
					GameRoleDto roleDto = new GameRoleDto();
					roleDto.setGameName(APP_NAME); // 游戏名称
					roleDto.setRoleId(_userid); // 角色Id
					roleDto.setRoleName(jsonParm.getString("roleName")); //角色name
					// Integer fields become strings by concatenation with an empty string, e.g.
					// roleLevel 12 is sent as "12".
					roleDto.setRoleLevel(jsonParm.getInt("roleLevel")+""); // 角色等级
					roleDto.setZoneId(jsonParm.getInt("areaId")+""); //区服id
					roleDto.setZoneName(jsonParm.getString("serverName"));//区服名称
					QikeGameSDK.defaultSDK().submitExtendData(mActivity, roleDto);
					System.out.println("提交游戏扩展数据功能调用成功, "+roleDto);
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
         }
     });

		return "";
	}
/**
 * Registers a logout listener that on code 4 releases the SDK and sends the engine back to the
 * cover scene, then opens the SDK exit flow, where only code -702 releases the SDK and calls
 * realQuit; returns true without waiting for either callback.
 */
@Override
     public boolean askQuit() {
    	 QikeGameSDK.defaultSDK().setLogoutCallbackListener(new QikeCallbackListener<String>()
         {
           public void callback(int code, String data)
           {
             System.out.println("登出接口返回数据:code=" + code + ",data=" + data);
             if (code == 4) {
               System.out.println("::::status code==::::" + code);
               QikeGameSDK.defaultSDK().release();
               
               AndroidSupport.callbackOnGLThread("_replaceToCoverScene", new Result(0, "").toString());
             }
           }
         });
         QikeGameSDK.defaultSDK().exitSDK(
			mActivity, new QikeCallbackListener<String>() {
				public void callback(int code, String data) {
					System.out.println("exitSDK code: " + code + "msg: "
							+ data);
					if (-702 == code) {
            	 				QikeGameSDK.defaultSDK().release();			
						realQuit();
					}
				}
         });
 		return true;
     }
     /**
      * Logout, login-cancel and login-result listeners are all registered before login starts, and
      * each reports through android7k7kLoginCallback; the logout-notify listener only prints.
      */
     protected void doSdkLogin(String param) {
 		try {
 			// When init has not finished, the message is sent and no login is made.
 			if(!sdkIsInit) {
 				AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0,"游戏初始化未完成，请再次登录").toString());
 				return;
 			}
 			QikeGameSDK.defaultSDK().setLogoutCallbackListener(new QikeCallbackListener<String>()
 			{
 			  public void callback(int code, String data)
 			  {
 			    System.out.println("登出接口返回数据:code=" + code + ",data=" + data);
 			    if (code == 4)
 			    {
 			      System.out.println("::::status code==::::" + code);
 			      QikeGameSDK.defaultSDK().release();	
 			      AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0, "").toString());
 			    }
 			  }
 			});
 				
 				 QikeGameSDK.defaultSDK().setCancleLoginListener(new CancleLoginListener()
 			  {
 			    public void onCancleLoginListener()
 			    {
 			      System.out.println("onCancleLoginListener");
 			      AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0, "").toString());
 			    }
 			  });
 			  QikeGameSDK.defaultSDK().setLogoutNotifyListener(new QikeCallbackListener<String>()
 			  {
 			    public void callback(int code, String data)
 			    {
 			      System.out.println("setLogoutNotifyListener");
 			    }
 			  });
 				QikeGameSDK.defaultSDK().login(mActivity,
 						new QikeCallbackListener<String>() {
 							public void callback(int code, String msg) {
 								System.out.println("QikeGameSDK登录接口返回数据:code=" + code + ",msg=" + msg);
 								// Code 0 stores the SDK user id in _userid and sends vkey (the SDK
 								// sid) and userID; codes 4 and -600 send an empty message, -10
 								// sends the unfinished-init message, and any other code sends
 								// nothing back.
 								if (code == 0) {
 									// 登陆成功
 									System.out.println("---sid===" + QikeGameSDK.defaultSDK().getSid(mActivity));
 									// 七客游戏登入的id
 					        		_userid=QikeGameSDK.defaultSDK().getUserid(mActivity);
 					        		Result ret = new Result();
 					                ret.put("vkey",  QikeGameSDK.defaultSDK().getSid(mActivity));
 					                ret.put("userID", _userid);
 									AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", ret.toString());
 								} else if(code == 4){
 									System.out.println(":::::注销成功，可以再次登录::::::");									
 									AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0, "").toString());
 								}else if (code == -10) {
 									AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0,"游戏初始化未完成，请再次登录").toString());
 								}	else if (code == -600) {
 									AndroidSupport.callbackOnGLThread("android7k7kLoginCallback", new Result(0,"").toString());
 									
 								}
 							}
 						});
 			} catch (Exception e) {
 				e.printStackTrace();
 			}
 		}
     @Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		// Both static fields are set before initSDK so the entry points and callbacks can use them
 		// as soon as onCreate has run.
 		thisActivity=this;
 		mActivity=this;
 				try {
 					GameParamInfo param = new GameParamInfo();
 					// Init answers asynchronously; only code 0 sets sdkIsInit.
 					QikeGameSDK.defaultSDK().initSDK(this, param,new QikeCallbackListener<String>() {

 						@Override
 						public void callback(int code, String data) {
 							Log.e("QikeGameSDK","QikeGameSDK初始化接口返回的数据- msg:" + data + ",code:" + code + "\n");
 							switch (code) {
 							case 0:
 							    System.out.println("initSDK QikeSDKStatusCode.SUCCESS");
								sdkIsInit=true;
 							   
 								break;
 							default:
 								break;
 							}

 						}
 						});
 				} catch (QikeCallbackListenerNullException e) {
 					e.printStackTrace();
 				} catch (Exception e) {
 					e.printStackTrace();
 				}
 			}
    	    /**
    	     * These lifecycle overrides only call the superclass; nothing is forwarded to the SDK.
    	     */
    	    @Override
    	    protected void onDestroy()
    	    {
    	     
    	      super.onDestroy();
    	    }
    	   
    	    @Override
    	    protected void onPause() {
    	    	 super.onPause();
    	    }

    	    @Override
    	    protected void onResume() {
    	    	 super.onResume();
    	    }
       ////关于支付调用
   	public String startPay(String json) {
   		System.out.println("startPay: json=" + json);
   		Param jsonParm = new Param(json);
		// A new UUID per call, so retrying the same purchase yields a different order id.
		String payorderId =  UUID.randomUUID().toString();
		int payment = jsonParm.getInt("payment");	
 	    String productName = jsonParm.getString("goldCount") + "符石";
   		String money = PAY_MONEY_DEBUG ? "1" : payment + "";
   		System.out.println("startPay: money=" + money);
   		System.out.println("startPay: productName=" + productName);
   		System.out.println("startPay: paygameorder=" + payorderId);
   		String infoStr = String.format("%s,%d,%s",  jsonParm.getString("uid"), jsonParm.getInt("areaId"),jsonParm.getString("chargeId"));
   		System.out.println("startPay: infoStr=" + infoStr);
   		
   		jsonParm.getString("uid");
		String areaText = "" + jsonParm.getInt("areaId");
		String customInfo = "购买" + productName;
		PayArgs args = new PayArgs();
		// When PAY_MONEY_DEBUG is set the charged amount is forced to 1 instead of payment.
		args.amount = PAY_MONEY_DEBUG ? 1 : payment; 
		args.customerorderId = payorderId; //订单号
		args.productname = productName;  //商品名称
		args.body = customInfo; //描述
		args.customInfo = infoStr;
		try
		{
			System.out.println("payargs=="+args);
			  // Result codes 0, -2 and -500 are only printed; the game gets no callback from this
			  // method, and a null-listener exception is only printed.
			  QikeGameSDK.defaultSDK().pay(g2.mActivity, args,
			  new QikeCallbackListener<PayArgs>() {
			  public void callback(int code, PayArgs payinfo) {
                  System.out.println("支付回调statudcode=" + code);
				if (code == 0) {
					// 支付成功
		        	System.out.println("支付成功返回的订单信息--"+payinfo);
						System.out.println("支付成功，返回给主调用活动的payinfo="+payinfo);
					if (payinfo != null) {
					  final String orderid = payinfo.qikeOrderId;//订单号
					  final float amount = payinfo.amount; // 实际支付金钱
					  final int payway = payinfo.payway; // 支付途径
					  final String paywayname = payinfo.getPaywayname(payway);//支付方式
					  System.out.println("支付信息："+orderid+","+amount+","+payway+","+paywayname);
					}
					
                }
                   if (code == -2) {
                    //支付失败
					System.out.println("支付失败返回的订单信息--"+payinfo);

                }
                   if (code == -500) { //用户退出充值页面   支付取消回调
	        	   System.out.println("用户退出充值界面，返回的订单信息--"+payinfo);
                   }
			  }
	        });
		}catch (QikeCallbackListenerNullException e) {
			e.printStackTrace();
		}
		
   		return "";
   	}
}
