/*
 * Gives the Robolectric tests a fresh default UCGameSDK before each test, a way to launch
 * UnityPlayerNativeActivity fully, and helpers to set the emulated active network, press alert
 * dialog buttons and read back logged lines by tag. Tests check messages sent toward the game by
 * reading what was logged under a tag, and Robolectric clears these logs between tests.
 */
package com.valtaren.gplan.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// 启动活动，如同Android的启动器；读取发给游戏脚本的消息
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected UnityPlayerNativeActivity activity;

	/**
	 * Runs before each test, so SDK state such as initialisation or a login session does not carry
	 * over from one test to the next.
	 */
	@Before
	public void newProcess()
	{
		UCGameSDK.resetDefaultSDK();
	}

	protected UnityPlayerNativeActivity start()
	{
		// setup() drives create, start, postCreate, resume and visible, so the activity is fully
		// running when returned; it is also kept in activity for subclass helpers.
		return activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
	}

	protected static void setActiveNetwork(NetworkInfo info)
	{
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Tests call this before start() so the network state is in place when the activity
		// launches; null leaves no active network, which APNUtil treats as disconnected.
		shadowOf(cm).setActiveNetworkInfo(info);
	}

	protected static void click(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Dialog button clicks go through a handler, so idling the main looper runs the click
		// listener and anything it posts before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> messages(String tag)
	{
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	protected static String last(String tag)
	{
		List<String> lines = messages(tag);
		// Throws IndexOutOfBoundsException if nothing has been logged under the tag.
		return lines.get(lines.size() - 1);
	}

	protected static int count(String tag, String prefix)
	{
		int n = 0;
		for (String line : messages(tag))
			if (line.startsWith(prefix))
				n++;
		return n;
	}
}
