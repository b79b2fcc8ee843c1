/*
 * Connects the game engine to the Quick SDK. onCreate forwards itself to Sdk, registers notifiers
 * for init, login, logout, account switching, payment and exit, then initialises the SDK; static
 * JNI entry points post login, logout, payment and role upload to the UI thread, and the notifiers
 * carry results back through AndroidSupport.callbackOnGLThread. Login results go to
 * androidQuickLoginCallback, while logout and account switch both send the engine to the cover
 * scene. Exit, from either the SDK dialog or the one built in askQuit, ends in realQuit through
 * the exit notifier.
 */
package com.cyrinix.g2.quick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cyrinix.g2.AndroidSupport;
import com.cyrinix.g2.util.AsObject;
import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.Param;
import com.cyrinix.g2.util.Result;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.UUID;

public class g2 extends com.cyrinix.g2.g2 {
	
	  /**
	   * Returns an empty string at once; the login outcome arrives at the login notifier set in
	   * onCreate.
	   */
	  public static String startLoginJNI(final String param) {
			  
			 ChannelUtil.instance.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	 User.getInstance().login(activity);
		            }
		        });
		        
			
			return "";
		}
	 /**
	  * Only posts the call; success is reported through the logout notifier, which sends
	  * _replaceToCoverScene.
	  */
	 public static String startLogoutJNI(final String param) {
		  
		
		  ChannelUtil.instance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	 User.getInstance().logout(activity);
	            }
	        });
			
			return "";
		}
	 /**
	  * The payment result goes only to the pay notifier, whose handlers are empty, so the game
	  * gets no payment callback from this class.
	  */
	 public static String startPayJNI(final String json) {
		 
		 
		 ChannelUtil.instance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	System.out.println("Quick startPay: json=" + json);
                    Param jsonParm = new Param(json);
                    //订单号
                    String payorderId =  UUID.randomUUID().toString();
                    int payment = jsonParm.getInt("payment");	
                //充值点数
                    int goldCount = jsonParm.getInt("goldCount");
                    String productCode=jsonParm.getString("itemId");
                    String productName = goldCount + "符石";
                    AsObject payObj = new AsObject();
                    // areaId, chargeId, uid and platformUserId are packed into one object whose
                    // string form becomes the order's extras parameters.
                    payObj.put("areaId", jsonParm.getInt("areaId")); 
                    payObj.put("chargeId", jsonParm.getString("chargeId")); 
                    payObj.put("uid", jsonParm.getString("uid")); 
                    payObj.put("platformUserId", jsonParm.getString("platformUserId")); 
                    String money = PAY_MONEY_DEBUG ? "1" : payment + "";
                    System.out.println("[Quick] startPay: money=" + money);
                    System.out.println("[Quick] startPay: productName=" + productName);
                    System.out.println("[Quick] startPay: paygameorder=" + payorderId);	
                    String infoStr = payObj.toString();
                    System.out.println("[Quick] startPay: infoStr=" + infoStr);	
                    String levelText = jsonParm.getInt("level")+"";
						String uid = jsonParm.getString("uid");
						String areaText = "" + jsonParm.getInt("areaId");
						String serverName = jsonParm.getString("serverName");
						String customInfo = "购买" + productName;
						String roleName = jsonParm.getString("roleName");
						
						GameRoleInfo gameRoleInfo = new GameRoleInfo();
						// The game uid doubles as the role id; VIP level and balance are fixed at
						// "0" and the party name is empty.
						String roleId = uid;
						String vipLevelText = "0";
						String gameBalance = "0";
						String partyName = "";
						gameRoleInfo.setServerID(areaText);
						gameRoleInfo.setServerName(serverName);
						gameRoleInfo.setGameRoleName(roleName);
						gameRoleInfo.setGameRoleID(roleId);
						gameRoleInfo.setGameUserLevel(levelText);
						gameRoleInfo.setVipLevel(vipLevelText);
						gameRoleInfo.setGameBalance(gameBalance);
						gameRoleInfo.setPartyName(partyName);
						
						
						// The order carries a fresh UUID as the game's order id, the fixed goods
						// name "符石", goldCount as count, payment as amount and itemId as goods id;
						// e.g. payment 6 and goldCount 60 give amount 6 and count 60.
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.setCpOrderID(payorderId);
						orderInfo.setGoodsName("符石");
						orderInfo.setCount(goldCount);
						
						orderInfo.setAmount(payment);
						orderInfo.setGoodsID(productCode);
						
						orderInfo.setExtrasParams(infoStr);
						
						Payment.getInstance().pay(com.cyrinix.g2.g2.activity, orderInfo, gameRoleInfo);
	            }
	        });
		 
		return "";
	}
	 /**
	  * Level, uid as role id, role name, server name and areaId come from the JSON and reg is
	  * passed as the last setGameRoleInfo argument; every other role field is a fixed value.
	  */
	 public static String startUploadJNI(final String json) {
		
			
		 ChannelUtil.instance.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                System.out.println("Quick startPay: json=" + json);
	                Param jsonParm = new Param(json);
	                int level = jsonParm.getInt("level");
	                String uid = jsonParm.getString("uid");
	                String roleName =jsonParm.getString("roleName");
	                String serverName =jsonParm.getString("serverName");
	                int areaId = jsonParm.getInt("areaId");
	                String uid_String = jsonParm.getString("platformUserId");
	                boolean reg=jsonParm.getBoolean("reg");
	                GameRoleInfo gameRoleInfo = new GameRoleInfo();
	    			String areaText = "" + areaId;
    				String roleId = uid;
    				String levelText = level + "";
    				String vipLevelText = "0";
    				String gameBalance = "0";
    				String partyName = "";
    				// Fixed creation-time string sent for every role.
    				String createTime = "1473141432";
    				String partyId = "0";
    				String gameRoleGender = "男";
    				String gameRolePower = "1";
	    			gameRoleInfo.setServerID(areaText);
					gameRoleInfo.setServerName(serverName);
					gameRoleInfo.setGameRoleName(roleName);
					gameRoleInfo.setGameRoleID(roleId);
					gameRoleInfo.setGameBalance(gameBalance);
					gameRoleInfo.setVipLevel(vipLevelText);
					gameRoleInfo.setGameUserLevel(levelText);
					gameRoleInfo.setPartyName(partyName);
					gameRoleInfo.setRoleCreateTime(createTime);
					gameRoleInfo.setPartyId(partyId);
					gameRoleInfo.setGameRoleGender(gameRoleGender);
					gameRoleInfo.setGameRolePower(gameRolePower);
					gameRoleInfo.setPartyRoleId("1");
					gameRoleInfo.setPartyRoleName("");
					gameRoleInfo.setProfessionId("1");
					gameRoleInfo.setProfession("");
					gameRoleInfo.setFriendlist("无");
					User.getInstance().setGameRoleInfo(com.cyrinix.g2.g2.activity, gameRoleInfo, reg);
	            }
	        });
		 
			return "";
		}
        /**
         * If the SDK shows its own exit dialog, exit is called directly; otherwise a
         * non-cancelable dialog asks first, with "否" on the positive button doing nothing and "是"
         * on the negative button calling exit. The quit itself happens in the exit notifier, and
         * true is returned before the user answers.
         */
        @Override
	    public boolean askQuit() {
	        	if (QuickSDK.getInstance().isShowExitDialog()) {
	    			Sdk.getInstance().exit(activity);
	    		} else {
	    		    new AlertDialog.Builder(activity)
	    			.setTitle(Lang.XLLocalized("提示"))
	    			.setMessage(Lang.XLLocalized("是否退出游戏？"))
	    			.setCancelable(false)
	    			.setPositiveButton(Lang.XLLocalized("否"),
	    			new DialogInterface.OnClickListener() {
	    				public void onClick(DialogInterface dialog, int which) {
	    					return;
	    					
	    				}
	    			})
	    			.setNegativeButton(Lang.XLLocalized("是"),
	    			new DialogInterface.OnClickListener() {
	    				public void onClick(DialogInterface dialog, int which) {
	    					Sdk.getInstance().exit(activity);
	    				}
	    			})
	    			.show();
	    		}
	        	return true;
	    }
	   
		/**
		 * Activity results reach the SDK after the superclass has handled them.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
			
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// All notifiers are registered below, before Sdk.init at the end of onCreate and
			// before any JNI call can post a login, so each result has a handler when it arrives.
			Sdk.getInstance().onCreate(this);
			
			// 初始化回调，可在初始化前设置
			QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
				@Override
				public void onFailed(String code, String msg) {
				}

				@Override
				public void onSuccess() {
				}
			});
			
    	    // 登录回调，可在登录前设置
    		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

    			@Override
    			public void onCancel() {
    				System.out.println("Quick 登录取消");
    				// Cancel sends a Result with an empty message; a failure sends the same shape
    				// with the error code as its message.
    				AndroidSupport.callbackOnGLThread("androidQuickLoginCallback", new Result(0,"").toString());
    			}

    			@Override
    			public void onFailed(String code, String msg) {
    				System.out.println("Quick 登录失败");
    				AndroidSupport.callbackOnGLThread("androidQuickLoginCallback", new Result(0,code).toString());
    			}

    			@Override
    			public void onSuccess(UserInfo info) {
    				// Success sends userID, token and channelCode, the channel type as text.
    				Result ret = new Result();
    				ret.put("userID", info.getUID()); // 获取用户ID
    				ret.put("token", info.getToken()); // 获取Token
    				
    				String channelCode = Extend.getInstance().getChannelType() + "";
    				ret.put("channelCode", channelCode);  // 渠道码
    				
    				System.out.println("Quick 登录成功. " + ret.toString());
    				AndroidSupport.callbackOnGLThread("androidQuickLoginCallback", ret.toString());
    			}

    		});
    		// 登出回调，可在登出前设置
    		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
    			@Override
    			public void onFailed(String code, String msg) {
    			}

    			@Override
    			public void onSuccess() {
    				// Logout success and account-switch success both send _replaceToCoverScene
    				// with an empty payload; failures and a cancelled switch send nothing.
    				AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
    			}
    		});
    		//切换账号回调，可在切换账号前设置
    		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier(){
    			@Override
    			public void onCancel(){
    				
    			}
     
    			@Override
    			public void onFailed(String code, String msg){

    			}
     
    			@Override
    			public void onSuccess(UserInfo userInfo){
    				AndroidSupport.callbackOnGLThread("_replaceToCoverScene", "");
    			}
    		});
    		// 支付回调，可在支付前设置
    		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
    			@Override
    			public void onCancel(String msg) {
    			}

    			@Override
    			public void onFailed(String code, String msg, String orderID) {
    			}

    			@Override
    			public void onSuccess(String cpOrderID, String orderID, String extrasParams) {
    			}
    		});
    		
    		// 退出回调，可在退出前设置
    		QuickSDK.getInstance().setExitNotifier(new ExitNotifier(){

    			@Override
    			public void onFailed(String code, String msg) {
    				
    			}

    			@Override
    			public void onSuccess() {
    			    // realQuit runs only on exit success, for both exit paths started in askQuit.
    			    realQuit();
    			}
    		});
    		
    		{
				// Init runs last in onCreate with the product code and key, using the inherited
				// activity field.
				String PRODUCT_ID = "YOUR_PRODUCT_CODE"; // 产品ID
    			String QQ_WECHAT_ID = "YOUR_PRODUCT_KEY"; 
				Sdk.getInstance().init(activity, PRODUCT_ID, QQ_WECHAT_ID);
			}
		}

		/**
		 * Each remaining lifecycle override calls the superclass first and then forwards the same
		 * event to Sdk.
		 */
		@Override
		protected void onDestroy() {
			super.onDestroy();
			Sdk.getInstance().onDestroy(this);
		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			Sdk.getInstance().onNewIntent(intent);
		}

		@Override
		protected void onPause() {
			super.onPause();
			Sdk.getInstance().onPause(this);
		}

		@Override
		protected void onRestart() {
			super.onRestart();
			Sdk.getInstance().onRestart(this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			Sdk.getInstance().onResume(this);
		}

		@Override
		protected void onStart() {
			super.onStart();
			Sdk.getInstance().onStart(this);
		}

		@Override
		protected void onStop() {
			super.onStop();
			Sdk.getInstance().onStop(this);
		}
	
}
