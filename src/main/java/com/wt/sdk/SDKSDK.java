/*
 * Bridges the game's WTSDK layer to the QuickSDK channel SDK. initSDK stores the settings from
 * SDKParams and forwards activity lifecycle events; once phone-state and storage permissions are
 * granted, it registers the channel notifiers and starts the channel. A channel login or account
 * switch yields a uid and token, which LoginTask sends off for verification; only a reply whose
 * state is 1 sets isLogin and passes the reply on to WTSDK. Payment first gets an order id through
 * PayTask, then opens the channel payment with the role and order details. The flags isInit,
 * isLogin and isSwitchAccount are set from notifier and task callbacks, and they decide which
 * public calls act.
 */
package com.wt.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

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
import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.net.LoginTask;
import com.wt.sdk.net.OnTaskStatusListener;
import com.wt.sdk.net.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one shared instance that holds the activity, the channel settings and the session flags
 * used by every callback below.
 */
public class SDKSDK {
	private final static String TAG = "DMWC_SDK";
    /**
     * Built lazily on the first getInstance call.
     */
    private static SDKSDK s_instance = null;
	private int WT_AppID;            // 游戏ID
	private String WT_AppKey;        // 游戏的key
	private int WT_ChannelID;        // sdk渠道id
	private Activity mActivity;
	private String payURL = "";
	/**
	 * Set only by the init notifier's onSuccess; login, logout, switchLogin, submitExtendData, pay
	 * and exit all check it first.
	 */
	private boolean isInit = false;
	/**
	 * True only after sdkLoginCheck gets state 1 from the server. It is cleared on logout success,
	 * on channel login failure, on any other state and on an unparsable reply.
	 */
	private boolean isLogin = false;
	/**
	 * Tells sdkLoginCheck to report the next verified login through onSwitchAccount instead of
	 * onLoginResult; it is reset once used.
	 */
	private boolean isSwitchAccount = false;
	/**
	 * Last channel uid seen, later placed in the payment extras string.
	 */
	private String userId = "";

	public static SDKSDK getInstance(){
		if (s_instance == null) {
			s_instance = new SDKSDK();
		}
		return s_instance;
	}

	/**
	 * Parameters are read before anything else so that the channel id and notify URL are set
	 * before any callback can fire. Lifecycle forwarding is registered before the permission step,
	 * which may initialise at once.
	 */
	public void initSDK(Activity activity, SDKParams sdkParams) {
		mActivity = activity;
		parseSDKParams(sdkParams);
		setActivityCallBack();
		requestPermissionsFunc();
	}

	/**
	 * Initialises right away only when both permissions are already granted. Otherwise it requests
	 * both with request code 1 and does not initialise here. Any exception from the check falls
	 * back to the same request.
	 */
	public void requestPermissionsFunc() {
		try {
			if((ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
					&&(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
				initSDK();
			}else {
				ActivityCompat.requestPermissions(mActivity, new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		}catch (Exception e) {
			ActivityCompat.requestPermissions(mActivity, new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}

	/**
	 * Sets portrait mode through setIsLandScape(false). The notifiers are registered before init
	 * so that init's success callback can set isInit. onCreate is forwarded here directly, as well
	 * as from the lifecycle adapter.
	 */
	public void initSDK() {
		Log.e(TAG, "=============SDK初始化");
		QuickSDK.getInstance().setIsLandScape(false);
		initQkNotifiers();
    	Sdk.getInstance().init(mActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().onCreate(mActivity);
	}

	/**
	 * Each setter returns the QuickSDK instance, so all six notifiers are chained onto one object.
	 */
	public void initQkNotifiers() {
		QuickSDK.getInstance()
	    .setInitNotifier(new InitNotifier() {
	        @Override
	        public void onSuccess() {
	        	isInit = true;
	        }

	        @Override
	        public void onFailed(String msg, String err) {
	        }
	    }).setLoginNotifier(new LoginNotifier() {
	        @Override
	        public void onSuccess(UserInfo userInfo) {
	            if (userInfo != null) {
	                // The verification string joins channel type, uid and token with "*+*". For
	                // example, channel 5, uid "u1" and token "t" give "5*+*u1*+*t".
	                int channelId = Extend.getInstance().getChannelType();
	                String sdkUserId = userInfo.getUID();
	                String token = userInfo.getToken();						                
	                userId = sdkUserId;
	                
	                Log.e(TAG, "+++++++++SDK登陆成功userInfo===" + userInfo);
			        Log.e(TAG, "+++++++++SDK登陆成功channelId===" + channelId);
			        Log.e(TAG, "+++++++++SDK登陆成功userId===" + sdkUserId);
	                sdkLoginCheck(channelId+"*+*"+sdkUserId+"*+*"+token);
	                
	            }
	        }
	        
        	@Override
        	public void onCancel() {
        	}
	        @Override
	        public void onFailed(String msg, String err) {                	
	        	// A failed channel login reopens the login screen at once, so the user is prompted
	        	// again after each failure. A cancel does nothing.
	        	isLogin = false;
	            User.getInstance().login(mActivity);
	        }
	    }).setLogoutNotifier(new LogoutNotifier() {
	        @Override
	        public void onSuccess() {
            	// Reopening login after logout is how login() changes the account when a player is
            	// already logged in.
            	isLogin = false;
            	goLogin();
	        }
	
	        @Override
	        public void onFailed(String msg, String err) {
	        	
	        }
	    }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
	
	        @Override
	        public void onSuccess(UserInfo userInfo) {
	            if (userInfo != null) {
	                int channelId = Extend.getInstance().getChannelType();
	                String sdkUserId = userInfo.getUID();
	                String token = userInfo.getToken();						                
	                userId = sdkUserId;
	                // Raised before verification so that a successful check is reported to WTSDK
	                // as a switch.
	                isSwitchAccount = true;
			        Log.e(TAG, "+++++++++SDK切换账号成功channelId===" + channelId);
			        Log.e(TAG, "+++++++++SDK切换账号成功userId===" + sdkUserId);
	                sdkLoginCheck(channelId+"*+*"+sdkUserId+"*+*"+token);
	                
	            }
	        }
	
	        @Override
	        public void onFailed(String msg, String err) {
	        	
	        }

        	@Override
        	public void onCancel() {
        		
        	}
	    }).setPayNotifier(new PayNotifier() {
	
	        @Override
	        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
	        	
	        }
	
	        @Override
	        public void onCancel(String cpOrderID) {
	        	
	        }
	
	        @Override
	        public void onFailed(String cpOrderID, String msg, String err) {
	        	
	        }
	    }).setExitNotifier(new ExitNotifier() {
	
	        @Override
	        public void onSuccess() {
	            // The process ends with status 0 once the channel confirms exit.
	            System.exit(0);
	        }
	
	        @Override
	        public void onFailed(String msg, String err) {
	        	
	        }
	    });
	}

	public void splash() {
	
	}
	
	/**
	 * After init, a logged-in player is logged out (the logout notifier then reopens login), and
	 * anyone else goes straight to login. Before init, the calling thread blocks for 2 seconds and
	 * then opens login without checking isInit again. An interrupt skips the login.
	 */
	public void login() {
		if (isInit) {
			if (isLogin) {
				logout();
			}else {
				goLogin();
			}
		}else {
			try {
				Thread.sleep(2000);
				goLogin();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Posts the channel login to the UI thread, so it can be called from any thread.
     */
    public void goLogin() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
        		Log.e(TAG, "SDK login===============222222");
                User.getInstance().login(mActivity);
            }
        });
    }

	/**
	 * Does nothing unless init succeeded and the server has verified the login.
	 */
	public void logout() {
		if (isInit && isLogin) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					User.getInstance().logout(mActivity);
				}
			});
		}
	}
	
	/**
	 * Marks the switch and then reuses login(). A logged-in player goes through logout and back to
	 * login, and the next verified result is sent to onSwitchAccount.
	 */
	public void switchLogin() {
		if (isInit) {
			isSwitchAccount = true;
			login();
		}
	}
		
	/**
	 * Reports role data only after init and verified login. dataType 2 sends with the creation
	 * flag true, 3 and 4 send with false, and any other type builds the object but sends nothing.
	 */
	public void submitExtendData(UserExtraData userExtraData) {
		if (isInit && isLogin) {
			int dataType = userExtraData.getDataType();
			String roleID = userExtraData.getRoleID();
			String roleName = userExtraData.getRoleName();
			String roleLevel = userExtraData.getRoleLevel();
			String serverID = userExtraData.getServerID() + "";
			String serverName = userExtraData.getServerName();
			String gold = userExtraData.getGameGold();
			String vip = userExtraData.getVipLevel() + "";
			String guild = null;
			if(userExtraData.getLegionName().equals("无")){
				guild = "无";
			}else{
				guild = userExtraData.getLegionName();
			}
			String createTime = userExtraData.getRoleCreateTime();
			String changeTime = userExtraData.getRoleChangeTime();
			String sex = null;
			// Sex id "1" maps to 男; any other value maps to 女.
			if(userExtraData.getSexID().equals("1")){
				sex = "男";
			}else{
				sex = "女";
			}
			String power = userExtraData.getPower();
			String guildId = userExtraData.getAllianceId();
			String positionId = userExtraData.getAlliancePostionId();
			String positionName = userExtraData.getAlliancePostionName();
			
	    	GameRoleInfo gameRoleInfo = new GameRoleInfo();
	        gameRoleInfo.setServerID(serverID);					                
	        gameRoleInfo.setServerName(serverName);					                
	        gameRoleInfo.setGameRoleName(roleName);					                
	        gameRoleInfo.setGameRoleID(roleID);					                
	        gameRoleInfo.setGameUserLevel(roleLevel);					                
	        gameRoleInfo.setVipLevel(vip);					                
	        gameRoleInfo.setGameBalance(gold);					                
	        gameRoleInfo.setGameUserLevel(roleLevel);
	        // A legion name of "无" is replaced with "无帮派" before it is set as the party name.
	        if (guild.equals("无")) {
	        	guild = "无帮派";
	        }
	        gameRoleInfo.setPartyName(guild);
	        gameRoleInfo.setRoleCreateTime(createTime);

	        gameRoleInfo.setPartyId(guildId);
	        gameRoleInfo.setGameRoleGender(sex);
	        gameRoleInfo.setGameRolePower(power);
	        gameRoleInfo.setPartyRoleId(positionId);
	        if (guild.equals("无")) {
	        	guild = "无帮派";
	        }
	        gameRoleInfo.setPartyRoleName(positionName);
	        // Profession and friend list are always sent as fixed values.
	        gameRoleInfo.setProfessionId("1");
	        gameRoleInfo.setProfession("无");
	        gameRoleInfo.setFriendlist("无");
	        
	        switch (dataType) {
			case 2: //创建角色
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
				break;
			case 3:
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
				break;
			case 4:
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
				break;

			default:
				break;
			}
		}

	}
	
	/**
	 * Works in two steps. PayTask fetches an order id, and the channel payment opens only when the
	 * reply has state 1. Any other state, or a JSON error, ends silently with no payment and no
	 * callback to the game.
	 */
	public void pay(final Activity activity, final PayParam payParam) {
		if (isInit && isLogin) {
			PayTask payTask = new PayTask(activity, payParam);
			payTask.setOnTaskStatusListener(new OnTaskStatusListener<String>() {
	            @Override
	            public void onPreExecute() {

	            }

	            @Override
	            public void onProgressUpdate(Void... values) {

	            }

	            @Override
	            public void onPostExecute(String result) {
	            	Log.d(TAG, "获取订单号返回：" + result);
	        		try {
	        			JSONObject jsonObj = new JSONObject(result);
	        			int state = jsonObj.getInt("state");
	        			
	        			if (state == 1) {
	        				JSONObject jsonData = jsonObj.getJSONObject("data");
	        				String orderId = jsonData.getString("orderID");
	        				int money = payParam.getMoney();
							String serverId = payParam.getServerId();					                
							String serverName = payParam.getServerName();					                
							String roleId = payParam.getRoleId();					                
							String roleName = payParam.getRoleName();					                
							String roleLevel = payParam.getRoleLevel() + "";					                
							String vipLev = payParam.getVip();					                
							String gold = payParam.getGameGold();					                
							String guild = null;
							// As in submitExtendData, the party name "无" is sent as "无帮派".
							if(payParam.getPartyName().equals("无")){
								guild = "无帮派";
							}else{
								guild = payParam.getPartyName();
							}

							String pid = payParam.getProductId();					                
							String pName = payParam.getProductName();
						    
							int buyNum = payParam.getRewardCount();
						    
							// Extras are puId, userId, roleId, serverId, productId and a literal 1
							// joined by "**". userId is the uid from the latest channel login or
							// switch.
							String info = payParam.getPuId()+"**"+userId+"**"+payParam.getRoleId()+"**"+payParam.getServerId()+"**"+payParam.getProductId()+"**1";
						    
							// amount is passed in cents, the SDK expects whole units
							int amount = (int)(money/100.0);
							Log.e(TAG, "-------------开始支付 ++ "+amount);
							Log.e(TAG, "------------money="+money+"productName="+pName+"buyNum="+buyNum+"extension="+info);
							Log.e(TAG, "------------payURL:"+payURL);
							GameRoleInfo gameRoleInfo = new GameRoleInfo();
							gameRoleInfo.setServerID(serverId);					                
							gameRoleInfo.setServerName(serverName);					                
							gameRoleInfo.setGameRoleName(roleName);					                
							gameRoleInfo.setGameRoleID(roleId);					                
							gameRoleInfo.setGameUserLevel(roleLevel);					                
							gameRoleInfo.setVipLevel(vipLev);					                
							gameRoleInfo.setGameBalance(gold);					                
							gameRoleInfo.setPartyName(guild);
							
							OrderInfo orderInfo = new OrderInfo();
							// The server's order id becomes the CP order id that the pay
							// notifier's callbacks receive.
							orderInfo.setCpOrderID(orderId);
							orderInfo.setGoodsName(pName);
							orderInfo.setCount(buyNum);
							orderInfo.setAmount(amount);
							orderInfo.setGoodsID(pid);
							orderInfo.setExtrasParams(info);
							Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);

	        			}

	        		} catch (JSONException e) {
	        			e.printStackTrace();
	        		}

	            }
	        });
			payTask.execute();

		}
	}
	
	/**
	 * Acts only after init. If the channel shows its own exit dialog, exit is called directly.
	 * Otherwise a local confirm dialog calls the same exit on confirm and simply closes on cancel.
	 * A successful exit then reaches the exit notifier, which ends the process.
	 */
	public void exit(ExitIAPListener exitIAPListener) {
		if (isInit) {
			if (QuickSDK.getInstance().isShowExitDialog()) {
				Sdk.getInstance().exit(mActivity);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle("退出");
				builder.setMessage("确定要退出游戏吗？");
				builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Sdk.getInstance().exit(mActivity);
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}
				});
				builder.show();
			}
		}
	}

	/**
	 * Sends the joined channel, uid and token string for server verification and handles the JSON
	 * reply on completion.
	 */
	private void sdkLoginCheck(String extension) {
		Log.e(TAG, "登录验证");
		 LoginTask loginTask = new LoginTask(mActivity, extension);
		 loginTask.setOnTaskStatusListener(new OnTaskStatusListener<String>() {
	         @Override
	         public void onPreExecute() {

	         }

	         @Override
	         public void onProgressUpdate(Void... values) {

	         }

	         @Override
	         public void onPostExecute(String result) {
	        	Log.d("WTSDK", "执行了这里 " + result);
        		try {
        			JSONObject jsonObj = new JSONObject(result);
        			int state = jsonObj.getInt("state");
        			Log.d("WTSDK", "执行了这里 state " + state);
        			// On state 1, WT_ChannelID is added to the nested data object. Because
        			// jsonData belongs to jsonObj, the string passed to WTSDK includes it.
        			if (state == 1) {
        				isLogin = true;
		        		JSONObject jsonData = jsonObj.getJSONObject("data");
		        		jsonData.put("WT_ChannelID", WT_ChannelID);
		        		if (isSwitchAccount) {
		        			isSwitchAccount = false;
							WTSDK.getInstance().onSwitchAccount(jsonObj.toString());
						}else {
							Log.e("WTSDK", "执行了这里 onLoginResult ");
							WTSDK.getInstance().onLoginResult(jsonObj.toString());
						}
        			}else {
						// Any state other than 1 only clears the flag; login is not reopened and
						// WTSDK is not told.
						isLogin = false;
					}
        			
        		} catch (JSONException e) {
        			e.printStackTrace();
        			// A reply that cannot be parsed or lacks state or data clears the flag and
        			// reopens the channel login.
        			isLogin = false;
        			goLogin();
        		}

	         }
	     });
		 loginTask.execute();
	}

	/**
	 * With null params the fields keep their defaults: ids 0, key null and payURL "".
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		if (sdkParams != null) {
			WT_AppID = sdkParams.getInt("WT_AppID");
			WT_AppKey = sdkParams.getString("WT_AppKey");
			WT_ChannelID = sdkParams.getInt("WT_ChannelID");
			payURL = sdkParams.getString("notifyUrl");
			Log.e(TAG, "this.WT_AppID --- >"+WT_AppID);
			Log.e(TAG, "this.WT_ChannelID --- >"+WT_ChannelID);
			Log.e(TAG, "this.payURL --- >"+payURL);
		}
	}

	/**
	 * Every lifecycle event WTSDK delivers runs the adapter's default first and then forwards the
	 * same event to the channel Sdk, using the activity stored at init.
	 */
	private void setActivityCallBack() {
		WTSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onCreate() {
				super.onCreate();
				Sdk.getInstance().onCreate(mActivity);

			}

			@Override
			public void onStart() {
				super.onStart();
				Sdk.getInstance().onStart(mActivity);

			}

			@Override
			public void onRestart() {
				super.onRestart();
				Sdk.getInstance().onRestart(mActivity);

			}

			@Override
			public void onPause() {
				super.onPause();
				Sdk.getInstance().onPause(mActivity);

			}

			@Override
			public void onResume() {
				super.onResume();
				Sdk.getInstance().onResume(mActivity);

			}

			@Override
			public void onStop() {
				super.onStop();
				Sdk.getInstance().onStop(mActivity);

			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				Sdk.getInstance().onDestroy(mActivity);

			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				Sdk.getInstance().onNewIntent(intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
			}

		});
	}
    
}
