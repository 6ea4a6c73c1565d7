// Stand-in for the Umeng analytics service, which no registry serves: each call logs, under the tag
// "Umeng", the line that the service would be sent.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent
{
	/**
	 * The flag is only logged here and changes nothing, whereas the real agent turns its own debug
	 * log output on or off.
	 */
	public static void setDebugMode(boolean debugMode)
	{
		MobclickAgent.report("setDebugMode " + debugMode);
	}

	public static void init(Context context)
	{
		MobclickAgent.report("init " + context.getPackageName());
	}

	public static void startLevel(String level)
	{
		MobclickAgent.report("startLevel " + level);
	}

	public static void finishLevel(String level)
	{
		MobclickAgent.report("finishLevel " + level);
	}

	public static void failLevel(String level)
	{
		MobclickAgent.report("failLevel " + level);
	}

	public static void pay(double money, double coin, int source)
	{
		MobclickAgent.report("pay " + money + " " + coin + " " + source);
	}

	public static void pay(double money, String item, int number, double price, int source)
	{
		MobclickAgent.report("pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void onPause(Context context)
	{
		MobclickAgent.report("onPause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context)
	{
		MobclickAgent.report("onResume " + context.getClass().getSimpleName());
	}
}
