/*
 * Bridges a Unity game running in a NativeActivity to the UC game SDK for login, payment, logout
 * and exit, to Umeng for update checks and analytics, and to ShareSDK for sharing. Results go back
 * to Unity through UnitySendMessage on a named GameObject. At startup onCreate initialises the
 * analytics and sharing libraries and then calls checkNetwork. Only once a network is found does
 * ucSdkInit register the SDK logout listener and initialise the SDK. Unity calls the public
 * methods such as Login, Pay and ShowShare, and the SDK answers later through listeners that read
 * the shared fields strGameObjectName, mIsLogin and mUserID.
 */
package com.valtaren.gplan.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.testin.agent.TestinAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONObject;

public class UnityPlayerNativeActivity extends NativeActivity
{
	/**
	 * The Unity view used as the activity's content; every lifecycle and input override forwards
	 * to it, so it must be created in onCreate before any of them can run.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Name of the Unity GameObject that the login callback, the logout listener and
	 * payResultListener reply to. Login and Pay overwrite it, so a reply goes to whichever object
	 * stored its name most recently.
	 */
	private String strGameObjectName;
	/**
	 * Holds this activity, captured in onCreate. SDK calls take it as the host activity, so it
	 * must be set before checkNetwork can reach ucSdkInit.
	 */
	private Activity mainActivity;
	Context mContext;

	private String strTemp = "Begin. ";
	private String strCurPlatform="uc";
	/**
	 * The value of getSid() cached on a successful login. While mIsLogin is true, Login returns it
	 * to Unity without another SDK round trip.
	 */
	String mUserID = "";
	/**
	 * Set true only by the login callback on code 0. Cleared by the logout listener on codes -11
	 * and 0.
	 */
	boolean mIsLogin = false;

	// Setup activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is attached, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Passes null so this window's surface is not handed to the NativeActivity callbacks,
		// leaving drawing to the UnityPlayer view attached below.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this);
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Fullscreen is applied whatever the Unity setting checked above returns.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// Must be assigned here, before ShareSDK.initSDK below and before the Umeng listeners and
		// onEvent use mContext.
		mContext = this;

		TestinAgent.init(this);
		ShareSDK.initSDK(mContext);
		
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);
		// The channel reported to analytics is strCurPlatform. InitUM passes the same value to the
		// update agent, and GetPlatformName returns it.
		AnalyticsConfig.setAppkey("YOUR_UMENG_APPKEY");
		AnalyticsConfig.setChannel(strCurPlatform);					
		
		// Assigned before checkNetwork, because that call may go straight on to ucSdkInit, which
		// passes mainActivity to initSDK.
		mainActivity = this;
		
	    //检测网络
	    checkNetwork();
	}
	
    /**
     * Called from Unity to run an update check. The listeners turn update results, dialog clicks
     * and download progress into messages for the Unity object "Panel-DownLoad".
     */
    public void InitUM()
    {
    	Log.d("*****UM***", "初始化");
    	
    	UmengUpdateAgent.setAppkey("YOUR_UMENG_APPKEY");
    	UmengUpdateAgent.setChannel(strCurPlatform);
    	// Auto popup is off, so the dialog appears only when the listener below calls
    	// showUpdateDialog for status 0.
    	UmengUpdateAgent.setUpdateAutoPopup(false);
    	
    	UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override   
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) { 
				// Only status 1 (no update) and status 3 (timeout) notify Unity. Status 2 is only
				// logged, and any other status is ignored, so Unity may get no message after a
				// check.
				switch (updateStatus) {  
			        case 0: // has update  
			        	UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);  
			        	Log.d("*****UM***", "有更新");
			        	break;  
			        case 1: // has no update     
			        	SendMessageToUnity("Panel-DownLoad", "UmCallback_NoUpdate", "");    
			        	Log.d("*****UM***", "没有更新");   
			            break;  
			        case 2: // none wifi  
			        	Log.d("*****UM***", "没有wifi连接， 只在wifi下更新");  
			            break;  
			        case 3: // time out  
			        	Log.d("*****UM***", "链接超时");
			        	SendMessageToUnity("Panel-DownLoad", "UmCallback_TimeOut", "");
			        	break;  
			    }
			} 
		});
    	
    	UmengUpdateAgent.forceUpdate(this);
    	
    	UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
			@Override
			public void onClick(int status) {
				// Of the three dialog choices handled, only 6 is reported to Unity, as
				// UmCallback_UpdateLate. Choices 5 and 7 are only logged.
				switch (status) {
				case 5:
					Log.d("*****UM***","点击更新");
					break;
				case 7:
					Log.d("*****UM***", "点击忽略");  
			        break;
			    case 6:
			    	Log.d("*****UM***", "点击以后再说");
			    	SendMessageToUnity("Panel-DownLoad", "UmCallback_UpdateLate", "");
			}
			}
		});
    	
    	UmengUpdateAgent.setDownloadListener(new UmengDownloadListener(){
    		@Override  
    		public void OnDownloadStart() { 
    			Log.d("*****UM***", "开始下载");  
    			}
    		
			@Override
			public void OnDownloadUpdate(int progress) {
    			Log.d("*****UM***", "下载进度: " + progress +"%"); 
    			// Progress is sent as a decimal string, so 42 becomes "42" and the Unity side must
    			// parse it as an integer.
    			SendMessageToUnity("Panel-DownLoad", "UmCallback_UpdateProgress", Integer.toString(progress));
			}
    		
    		@Override  
    		public void OnDownloadEnd(int result, String file) {  
    			// Completion and the downloaded file path are only logged; Unity gets no
    			// end-of-download message.
    			Log.d("*****UM***", "下载完成 : " + file);  
    			}
			});
    }

    public void sendStartInfo(String msg)
    {
    }

	/**
	 * With no open session, the caller's object name is stored for the later SDK callback and the
	 * login UI is started. Otherwise the cached id is sent straight back as onLoginSuccess to the
	 * parameter's object, and the field is left unchanged.
	 */
	public void Login(String strGameObjectName)
	{
		if (!mIsLogin)
		{
			this.strGameObjectName = strGameObjectName;
			ucSdkLogin();
		} else
			SendMessageToUnity(strGameObjectName, "onLoginSuccess", mUserID);
	}
	
	public void SetPlayerInfo (String name, String id)
	{
		ucSdkSubmitExtendData(name, id);
	}

	/**
	 * The amount arrives in hundredths and is divided by 100, so 1999 becomes 19.99 as the SDK's
	 * float amount. The caller's object is stored first because payResultListener reads the field
	 * when the SDK replies.
	 */
	public void Pay(int intAmount, String strProductID, String strProductCount,
			String strGameObjectName)
	{
		float flaAmount = intAmount / (float) 100;
		this.strGameObjectName = strGameObjectName;

		ucSdkPay(flaAmount, strProductID, strProductCount, strGameObjectName);
	}
	
	public void Logout()
	{
		// mIsLogin is not changed here. It is cleared only by the logout listener registered in
		// ucSdkInit.
		ucSdkLogout();
	}

	public void ExitGame(String strGameObjectName)
	{
		ucSdkExit(strGameObjectName);
	}

	/**
	 * Without a network, shows a dialog whose settings button opens system settings with request
	 * code 0. onActivityResult then calls checkNetwork again, so the prompt repeats until a
	 * network is found and the SDK is initialised, or until the user exits.
	 */
	public void checkNetwork()
	{
		if (!APNUtil.isNetworkAvailable(this))
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
					startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Ends the whole process at once instead of finishing the activity.
					System.exit(0);
				}
			});
			ab.show();
		} else
		{
			ucSdkInit();
		}
	}

	private void ucSdkInit()
	{
        // 监听SDK事件，特别是登陆退出事件
        try
        {
                // Registered before initSDK. Each branch tests a different status, so at most one
                // runs for a given callback; any other status is only logged.
                UCGameSDK.defaultSDK().setLogoutNotifyListener(
                                new UCCallbackListener<String>()
                                {
                                        @Override
                                        public void callback(int statuscode, String msg)
                                        {
                                                Log.e("UCGameSDK", statuscode + msg);
                                                
                                                if (statuscode == -10){
                                                        // 初始化失败或未初始化，重新初始化
                                                	ucSdkInit();
                                                }
                                                
                                                if (statuscode == -11){
                                                        // 重新登录
                                                	mIsLogin = false;
                                                	ucSdkLogin();
                                                }
                                                
                                                if (statuscode == 0){
                                                        // 退出当前账号，通知游戏切换账号
                                                	ucSdkDestoryFloatButton();
                                                	
                                    				mIsLogin = false;
                                    				// Sent to the object stored by the last Login or
                                    				// Pay. UnitySendMessage matches the method name
                                    				// string exactly, so it must stay identical to the
                                    				// Unity script's method.
                                    				SendMessageToUnity(strGameObjectName, "onChangleAccountSuccess", "");
                                                }
                                                
                                                if (statuscode == -2){
                                                        // 注销
                                                	ucSdkLogout();
                                                }
                                        }
                                });
        } catch (UCCallbackListenerNullException e1)
        {
        }
        // end of 监听SDK事件
		
        try
        {
        	// Ids come from UCSdkConfig. An exception anywhere from here through initSDK is only
        	// printed, which leaves the SDK uninitialised until some callback reports -10 and
        	// triggers ucSdkInit again.
        	GameParamInfo gpi = new GameParamInfo();
        	gpi.setCpId(UCSdkConfig.cpId);
        	gpi.setGameId(UCSdkConfig.gameId);
        	gpi.setServerId(UCSdkConfig.serverId);
        	//功能开关：登录跳转界面、充值跳转界面
        	gpi.setFeatureSwitch(new FeatureSwitch(true, true));
        	
        	// 竖屏
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            
            UCGameSDK.defaultSDK().setLoginUISwitch(
                            UCLoginFaceType.USE_WIDGET);
            // The init callback ignores its result, so a failed initialisation is noticed only
            // later through -10 codes from other SDK callbacks.
            UCGameSDK.defaultSDK().initSDK(mainActivity, UCLogLevel.DEBUG,
                            UCSdkConfig.debugMode, gpi,
                            new UCCallbackListener<String>()
                            {

                                    @Override
                                    public void callback(int code, String msg)
                                    {
                                    }

                            });
		} catch (UCCallbackListenerNullException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	private void ucSdkLogin()
	{
        // Wrapped in runOnUiThread so the SDK's login UI is created on the UI thread, whatever
        // thread called ucSdkLogin.
        this.runOnUiThread(new Runnable()
        {

                @Override
                public void run()
                {
                	boolean gameAccountEnable = false;
                	String gameAccountTitle = "梦幻童话镇";
            		                       
                        try
                        {                 	
                        	UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>(){
								@Override
								public void callback(int code, String msg) {
									// mIsLogin is set before Unity is notified, so a Login call
									// made in response already sees the session. The same sid is
									// cached, sent to Unity and passed to TestinAgent as user
									// info.
									if (code == 0)
									{
										mIsLogin = true;
										mUserID = UCGameSDK.defaultSDK().getSid();
										SendMessageToUnity(strGameObjectName, "onLoginSuccess", UCGameSDK.defaultSDK().getSid());
										TestinAgent.setUserInfo(UCGameSDK.defaultSDK().getSid());
										
										// 登录成功后创建并显示悬浮按钮
										ucSdkCreateFloatButton();
										ucSdkShowFloatButton();
									}
									// On -10 the SDK is re-initialised and Unity gets
									// onLoginFailed, so Unity must call Login again. Any other
									// non-zero code sends nothing to Unity.
									if (code == -10){
										ucSdkInit();
										SendMessageToUnity(strGameObjectName, "onLoginFailed", "");
                                    }
								}
                        	};

                        	// When true, login uses the overload that takes a hook checking a
                        	// username and password through verifyGameUser. Otherwise the plain
                        	// overload is used.
                        	if (gameAccountEnable)
                        	{
                                IGameUserLogin gameUserLoginHook = new IGameUserLogin()
                                {
									@Override
                                    public GameUserLoginResult process(
                                        String userName, String passWord)
                                    {
                                        GameUserLoginResult galr = new GameUserLoginResult();
                                        String sid = UnityPlayerNativeActivity.this.verifyGameUser(
                                         userName, passWord);
                                        if ((sid != null) && (sid != "") &&
                                            (sid.length() > 0))
                                        {
                                            // A non-empty sid goes back to the SDK with result 0.
                                            // A null or empty one gets -201 and an empty sid.
                                            galr.setLoginResult(0);
                                            galr.setSid(sid);
                                        }
                                        else
                                        {
                                            galr.setLoginResult(-201); // 游戏验证失败
                                            galr.setSid("");
                                        }
                                        return galr;
                                    }
                                };
                                UCGameSDK.defaultSDK().login(mainActivity, loginCallbackListener, gameUserLoginHook, gameAccountTitle);
                        	}else{
                        		UCGameSDK.defaultSDK().login(mainActivity, loginCallbackListener);
                        	}

                        } catch (UCCallbackListenerNullException e)
                        {
                                e.printStackTrace();
                        }
                        
                }
                

        });
	}

	private String verifyGameUser(String username,
			String password)
	{
		// 用户名与密码相同时验证成功，返回固定的sid；否则返回空字符串
		String sid;
		if (username.equals(password))
		{
			sid = "YOUR_GAME_SID";
		} else
		{
			sid = "";
		}
		return sid;
	}

	private void ucSdkExit(String strGameObjectName)
	{
		// Posted through UnityPlayer.currentActivity so exitSDK runs on the UI thread. The
		// parameter, not the field, names the object told onExitGame, so exit replies do not
		// depend on earlier Login or Pay calls.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().exitSDK(mainActivity, new UCCallbackListener<String>()
				{	                
                    @Override
                    public void callback(int code, String msg)
                    {
                            // -702：确认退出游戏
                            if (-703 != code && -702 == code)
                            {
                                    // 登出
                            	ucSdkDestoryFloatButton();
                				// Only the -702 code destroys the float button and notifies Unity;
                				// any other code sends nothing.
                				SendMessageToUnity(strGameObjectName, "onExitGame", "");
                            }
                    }
			});
			}
		});
	}

	private void ucSdkLogout()
	{
		// A UCCallbackListenerNullException is swallowed. The outcome of logout reaches the game
		// only through the listener set in ucSdkInit.
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {

		}
	}

	private void ucSdkCreateFloatButton()
	{
        // The float-button helpers each post their SDK call to the UI thread, so calls made in
        // sequence run in that order.
        mainActivity.runOnUiThread(new Runnable()
        {

                @Override
                public void run()
                {
                        try {
                            UCGameSDK.defaultSDK().createFloatButton(mainActivity,
                                    new UCCallbackListener<String>(){
                                        @Override
                                        public void callback(int statuscode, String data)
                                        {
                                            Log.d("SelectServerActivity`floatButton Callback",
                                                    "statusCode == " + statuscode + "  data == " + data);
                                        }
                            });
                        } catch (UCCallbackListenerNullException e) {
                            e.printStackTrace();
                        } catch (UCFloatButtonCreateException e) {
                            e.printStackTrace();
                        }
                }

        });		
	}
	
	private void ucSdkShowFloatButton()
	{
        mainActivity.runOnUiThread(new Runnable()
        {

                @Override
                public void run()
                {
                        // 显示悬浮按钮
                        try {
                                UCGameSDK.defaultSDK().showFloatButton(mainActivity, 100, 50, true);
                            } catch (UCCallbackListenerNullException e) {
                                e.printStackTrace();
                            }
                }

        });
	}
	
	private void ucSdkDestoryFloatButton()
	{
        mainActivity.runOnUiThread(new Runnable()
        {

                @Override
                public void run()
                {
                        // 销毁悬浮按钮
                        UCGameSDK.defaultSDK().destoryFloatButton(mainActivity);
                }

        });		
	}
	
    /**
    * 
    * 进入个人用户中心
    */
    private void ucSdkEnterUserCenter()
    {
            try {
                    UCGameSDK.defaultSDK().enterUserCenter(getApplicationContext(), new UCCallbackListener<String>(){
                            @Override
                            public void callback(int statuscode, String data)
                            {
                                    // -11 restarts the login flow without clearing mIsLogin first,
                                    // and -10 re-initialises the SDK. Any other status is ignored.
                                    switch(statuscode)
                                    {
                                    case -11: // 需重新登录
                                            ucSdkLogin();
                                            break;
                                    case -10:
                                    	ucSdkInit();
                                        break;
                                    default:
                                            break;
                                    }
                            }
                    });
            } catch (Exception e) {
                    e.printStackTrace();
            }		
    }
    
     /**
     * 调起UC充值
     *
     * @param amount
     * @param strProductID
     * @param strProductCount
     * @param strGameObjectName
     */
    private void ucSdkPay(float amount, String strProductID,
                    String strProductCount, String strGameObjectName) {
            PaymentInfo pInfo = new PaymentInfo();
            // Product and count are joined with "*", so "gem01" and "3" give "gem01*3" as the
            // order's custom info.
            pInfo.setCustomInfo(strProductID + "*" + strProductCount);
            pInfo.setServerId(0);

            pInfo.setRoleId("102");
            pInfo.setRoleName("游戏角色名");
            pInfo.setGrade("12");
            pInfo.setAmount(amount);

            try
            {
                    // Passes the shared payResultListener. If the SDK throws a null-listener
                    // exception it is swallowed, and Unity then gets no pay callback at all.
                    UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo, payResultListener);
            } catch (UCCallbackListenerNullException e) {

            }
    }
    
    /**
     * Created with the activity and shared by every payment. It reads strGameObjectName only when
     * called, so a Login or Pay arriving between starting a payment and its result redirects the
     * reply.
     */
    private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>()
    {
            @Override
            public void callback(int statuscode, OrderInfo orderInfo)
            {
                    // Success needs both code 0 and a non-null order, and sends the order id as
                    // onBuySuccess. -500 sends onBuyPayCancel. Any other code sends nothing, so
                    // Unity cannot rely on a reply for every payment.
                    if (statuscode == 0
                                    && orderInfo != null)
                    {
                            String orderId = orderInfo.getOrderId();
                            float orderAmount = orderInfo.getOrderAmount();
                            int payWay = orderInfo.getPayWay();
                            String payWayName = orderInfo.getPayWayName();
                        	System.out.print(orderId + ","
                        			+ orderAmount + "," + payWay + ","
                                    + payWayName);
                            
                        	Log.e("**********************PaySuccess***************", "*****OrderID= "+orderInfo.getOrderId());
                        	SendMessageToUnity(strGameObjectName, "onBuySuccess",orderInfo.getOrderId());
                    }
                    if (statuscode == -500)
                    {
                            // 退出充值界面
                    		Log.e("**************************** Exit Buy Activity***************", "");
                    		SendMessageToUnity(strGameObjectName, "onBuyPayCancel", "");
                    }
            }
    };
    
    /**
     * 通知用户进入哪个区
     */
    private void ucSdkNotifyZone()
    {
            UCGameSDK.defaultSDK().notifyZone("龙吟虎啸", "111", "傲红尘");
            Log.e("UCGameSDK", "通知SDK用户进入游戏分区功能调用成功");
    }
    
    /**
     * Only the role id and name come from the caller; level, zone id and zone name are fixed here.
     * Any exception, including a JSONException from put, is swallowed without logging, so a
     * failure is silent.
     */
    private void ucSdkSubmitExtendData(String PlayerName,String PlayerID)
    {
    	try {
    		// 提交角色扩展数据
    		JSONObject jsonExData = new JSONObject();
    		jsonExData.put("roleId",	PlayerID);
    		jsonExData.put("roleName",	PlayerName);
    		jsonExData.put("roleLevel", "1");
    		jsonExData.put("zoneId",	10000);
    		jsonExData.put("zoneName", "UC专区一");
    		// The success log after this line runs only if put and submitExtendData threw nothing.
    		UCGameSDK.defaultSDK().submitExtendData("loginGameRole",jsonExData);
    		Log.e("UCGameSDK","提交游戏扩展数据功能调用成功");
    	} catch (Exception e) {
    	}
    }
    
    
	/**
	 * Pairs with QuitScene. Unity should pass the same name to both so the page timing for that
	 * scene starts and ends on one page.
	 */
	public void EntryScene(String strSceneName)
	{
		MobclickAgent.onPageStart(strSceneName);
	}

	public void QuitScene(String strSceneName)
	{
		MobclickAgent.onPageEnd(strSceneName);
	}

    /**
     * 进入关卡
     *
     * @param level 进入的关卡名
     */
	public void startLevel(String level)
	{
		// A level started here should later be closed by finishLevel or failLevel with the same
		// name, so that the run is counted once.
		UMGameAgent.startLevel(level);
	}
	
    /**
     * 完成关卡
     *
     * @param level 完成的关卡名
     */
	public void finishLevel(String level)
	{
		UMGameAgent.finishLevel(level);
	}
	
    /**
     * 游戏失败
     *
     * @param level 失败的关卡名
     */
	public void failLevel(String level)
	{
		UMGameAgent.failLevel(level);
	}
	
    /**
     * 购买虚拟币
     * <p/>
     * <br>统计购买虚拟币的金额和数量,以及对应的人民币金额。
     *
     * @param money       所购买虚拟币对应的人民币金额
     * @param coin        购买的虚拟币数量
     * @param source      支付渠道
     */
	public void PayAgent(double money, double coin,
                              int source)
	{
		// Unity picks the overload by argument list. Three numbers record a currency purchase and
		// five arguments record an item purchase; both forward their values unchanged.
		UMGameAgent.pay(money,coin,source);
	}
	
    /**
     * 购买道具
     *
     * @param money      所购买道具对应的人民币金额,如果没有,则为0
     * @param item       所购买道具的名称
     * @param number     所购买道具的数量
     * @param price      所购买道具的单价
     * @param source     支付渠道
     */
	public void PayAgent(double money, String item, int number,
                              double price, int source)
	{
		UMGameAgent.pay(money,item,number,price,source);
	}
	
	public void onEvent(String strEventID, String strEventName,
			int intEventNumber)
	{
		// Builds a single-entry map with the count as a string. For example, ("clear","stars",3)
		// sends event "clear" with {stars="3"}.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(strEventName, Integer.toString(intEventNumber));
		MobclickAgent.onEvent(mContext, strEventID, map);
	}

	public void onEvent(String strEventID)
	{
		// This overload sends only the event id, with no attribute map.
		MobclickAgent.onEvent(mContext, strEventID);
	}
	
	private void SendMessageToUnity(String strCallBackName,
			String strMethodName, String strMsg)
	{
		// Every Unity reply passes through here. UnitySendMessage calls a named method on a named
		// GameObject with one string, so an empty string is sent when there is no payload.
		UnityPlayer.UnitySendMessage(strCallBackName, strMethodName, strMsg);
	}

	// ShareSDK
	public void ShowShare(String strTitle, String strContent,
			String strLinkUrl, String strImageUrl, String strCallBackName)
	{
		// This local copy is final so the anonymous listener can capture it. It also shadows the
		// field, so share results go to strCallBackName and not to the object stored by Login or
		// Pay.
		final String strGameObjectName = strCallBackName;

		OnekeyShare oks = new OnekeyShare();

		// 回调函数
		oks.setCallback(new PlatformActionListener() {

			@Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
				SendMessageToUnity(strGameObjectName, "onShareFailed", "");
            }
			
			@Override
            public void onComplete(Platform arg0, int arg1,
                    HashMap<String, Object> arg2) {
				SendMessageToUnity(strGameObjectName, "onShareSuccess", "");
            }
			
			@Override
            public void onCancel(Platform arg0, int arg1) {
				SendMessageToUnity(strGameObjectName, "onShareCancel", "");
            }
        });
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 通知栏标题
		oks.setNotification(R.drawable.app_icon, "梦幻童话镇");
		// 分享标题
		oks.setTitle(strTitle);
		// 分享链接
		oks.setUrl(strLinkUrl);
		// 分享文本
		oks.setText(strContent);
		// 分享网络图片路径
		oks.setImageUrl(strImageUrl);
		// 评论
		oks.setComment(strContent);
		// 分享网站
		oks.setSite(strLinkUrl);
		// 分享网站链接
		oks.setSiteUrl(strLinkUrl);
		// 打开分享菜单
		oks.show(this);
	}

	/**
	 * Works like ShowShare, except the image is a local file path given to setImagePath instead of
	 * a URL. Its callbacks send the same three messages.
	 */
	public void ShowShareLocalPicture(String strTitle, String strContent,
			String strLinkUrl, String strPicturePath, String strGameObject)
	{
		// Shadows the field for the same reason as in ShowShare, so share replies never overwrite
		// or use the login and payment target.
		final String strGameObjectName = strGameObject;
		OnekeyShare oks = new OnekeyShare();

		// 回调函数
		oks.setCallback(new PlatformActionListener() {

			@Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
				SendMessageToUnity(strGameObjectName, "onShareFailed", "");
            }
			
			@Override
            public void onComplete(Platform arg0, int arg1,
                    HashMap<String, Object> arg2) {
				SendMessageToUnity(strGameObjectName, "onShareSuccess", "");
            }
			
			@Override
            public void onCancel(Platform arg0, int arg1){
				SendMessageToUnity(strGameObjectName, "onShareCancel", "");
            }
        });
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 通知栏标题
		oks.setNotification(R.drawable.app_icon, "梦幻童话镇");
		// 分享标题
		oks.setTitle(strTitle);
		// 分享链接
		oks.setUrl(strLinkUrl);
		// 分享文本
		oks.setText(strContent);
		// 分享本地图片路径
		oks.setImagePath(strPicturePath);
		// 评论
		oks.setComment(strContent);
		// 分享网站
		oks.setSite(strLinkUrl);
		// 分享网站链接
		oks.setSiteUrl(strLinkUrl);
		// 打开分享菜单
		oks.show(this);
	}

	public String GetString()
	{
		return strTemp;
	}

	@Override
	protected void onDestroy()
	{
		// Unity is told to quit before the superclass tears the activity down.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		// Unity pauses before super.onPause, and the analytics session is paused after it. This
		// onPause call must stay paired with UMGameAgent.onResume in onResume.
		mUnityPlayer.pause();
		super.onPause();
		UMGameAgent.onPause(this);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 0 is the only one started here, by the settings button in checkNetwork. Any
		// return with it reruns the network check, whatever the resultCode.
		super.onActivityResult(requestCode, resultCode, data);
		// 从网络设置返回，重新检测网络
		if (requestCode == 0)
			checkNetwork();
	}

	@Override
	protected void onResume()
	{
		mUnityPlayer.resume();		
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Configuration changes are passed on to Unity after the superclass handles them, since
		// the player is the only view.
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go to onKeyMultiple, not onKeyDown or onKeyUp, so they are
		// injected here. All other key events go through super, which routes them to the overrides
		// below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// super.onKeyUp is never called, so the default Back handling in Activity.onKeyUp does not
		// run. Unity receives the key, and its return value decides whether the event counts as
		// consumed.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touch events go only to Unity; no Android view handling applies to them.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Joystick and other generic motion events are likewise handed to Unity alone.
		return mUnityPlayer.injectEvent(event);
	}

	String GetPlatformName()
	{
		// Returns the same channel string used for analytics and update checks.
		return strCurPlatform;
	}
	
	String GetVersionName()
	{
		// Stays empty if the package lookup fails, so callers get "" as the failure value.
		String s = "";
		try
		{
			PackageInfo pi = this.getPackageManager().getPackageInfo(
					getPackageName(), 0);
			s = pi.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			
		}
		return s;
	}

	void OpenBBS()
	{
        try {
            // Opens the SDK's "bbs" screen. As in ucSdkEnterUserCenter, -11 restarts login and -10
            // re-initialises the SDK, and any exception is only printed.
            UCGameSDK.defaultSDK().enterUI(getApplicationContext(),
                    "bbs",
                    new UCCallbackListener<String>() {
                        @Override
                        public void callback(int statuscode, String data) {
                            switch(statuscode)
                            {
                            case -11: // 需重新登录
                                    ucSdkLogin();
                                    break;
                            case -10:
                            ucSdkInit();
                                break;
                            default:
                                    break;
                            }
                        }
            }
         );
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	int GetApkHash()
	{
		// Returns the hashCode of the first signature found with GET_SIGNATURES, or 0 when the
		// package lookup fails, so callers also see 0 on failure.
		int iRet = 0;
		try {
		    String packname = this.getPackageName();
		    PackageInfo packageInfo=this.getPackageManager().getPackageInfo(packname,PackageManager.GET_SIGNATURES);
		    Signature[] signatures = packageInfo.signatures;

		    Signature sign = signatures[0];
		    iRet = sign.hashCode();
		} catch (PackageManager.NameNotFoundException e1) {
		}
	    
	    return iRet;
	}
	

}
