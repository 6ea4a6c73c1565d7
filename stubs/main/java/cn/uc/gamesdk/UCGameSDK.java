// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
// It keeps the SDK's state on this device and answers with the SDK's codes:
// 0 success, -10 not initialised, -11 log in again, -500 left the payment screen,
// -702 exit confirmed, -703 exit cancelled. Payment answers unpaid unless a test sets it.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK
{
	private static final String TAG = "UCGameSDK";
	private static UCGameSDK sDefault = new UCGameSDK();

	private UCCallbackListener<String> mLogoutListener;
	private boolean mInitialised;
	private String mSid = "";
	private boolean mFloatButtonCreated;
	private boolean mFloatButtonShown;
	private boolean mPays;

	public static UCGameSDK defaultSDK()
	{
		return sDefault;
	}

	// 测试用：每个测试从新的SDK开始，如同新进程
	public static void resetDefaultSDK()
	{
		sDefault = new UCGameSDK();
	}

	// 测试用：让支付成功
	public void setPays(boolean pays)
	{
		mPays = pays;
	}

	private static void require(Object listener) throws UCCallbackListenerNullException
	{
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		require(listener);
		mLogoutListener = listener;
	}

	// 没有登录界面，朝向和登录界面样式无处可用
	public void setOrientation(UCOrientation orientation)
	{
	}

	public void setLoginUISwitch(UCLoginFaceType faceType)
	{
	}

	/**
	 * Ignores the game parameters and reports success at once, without the server check the UC SDK
	 * makes.
	 */
	public void initSDK(Activity activity, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		require(listener);
		mInitialised = true;
		listener.callback(0, "init");
	}

	/**
	 * Hands out a new random session id at once, with no login screen as the UC SDK would show.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		require(listener);
		if (!mInitialised)
		{
			listener.callback(-10, "not initialised");
			return;
		}
		mSid = UUID.randomUUID().toString();
		listener.callback(0, mSid);
	}

	public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
			String gameAccountTitle) throws UCCallbackListenerNullException
	{
		login(activity, listener);
	}

	public String getSid()
	{
		return mSid;
	}

	public void logout() throws UCCallbackListenerNullException
	{
		require(mLogoutListener);
		if (!mInitialised)
		{
			mLogoutListener.callback(-10, "not initialised");
			return;
		}
		mSid = "";
		mLogoutListener.callback(0, "logout");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		require(listener);
		mFloatButtonCreated = true;
		listener.callback(0, "created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException
	{
		// Only records and logs the visibility; no floating button is drawn, unlike the UC SDK.
		mFloatButtonShown = mFloatButtonCreated && visible;
		Log.i(TAG, "float button shown: " + mFloatButtonShown);
	}

	public void destoryFloatButton(Activity activity)
	{
		mFloatButtonCreated = false;
		mFloatButtonShown = false;
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener)
	{
		new AlertDialog.Builder(activity).setMessage("确定退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						listener.callback(-702, "exit");
					}
				}).setNegativeButton("继续游戏", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						listener.callback(-703, "cancel");
					}
				}).show();
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException
	{
		require(listener);
		Log.i(TAG, "pay " + payment.getAmount() + " " + payment.getCustomInfo());
		if (mPays)
			listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), payment.getAmount(), 1, "stand-in"));
		else
			listener.callback(-500, null);
	}

	private int sessionCode()
	{
		return !mInitialised ? -10 : mSid.isEmpty() ? -11 : 0;
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		require(listener);
		listener.callback(sessionCode(), "");
	}

	public void enterUI(Context context, String ui, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		require(listener);
		listener.callback(sessionCode(), ui);
	}

	public void submitExtendData(String type, JSONObject data)
	{
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void notifyZone(String zoneName, String roleId, String roleName)
	{
		Log.i(TAG, "notifyZone " + zoneName + " " + roleId + " " + roleName);
	}
}
