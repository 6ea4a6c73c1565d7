// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer from the engine's jar).
// The engine is not rebuilt: the player is an empty view, and each call the activity makes,
// and each message the activity sends to the game's scripts, is logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	private static final String TAG = "Unity";

	public static Activity currentActivity;

	private final Bundle mSettings = new Bundle();

	public UnityPlayer(Activity activity)
	{
		super(activity);
		currentActivity = activity;
	}

	public Bundle getSettings()
	{
		return mSettings;
	}

	public void pause()
	{
		Log.i(TAG, "pause");
	}

	public void resume()
	{
		Log.i(TAG, "resume");
	}

	public void quit()
	{
		Log.i(TAG, "quit");
	}

	public void configurationChanged(Configuration newConfig)
	{
		Log.i(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus)
	{
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event)
	{
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	// 发给游戏脚本的消息
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
