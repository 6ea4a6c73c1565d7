// Stand-in for the Umeng analytics service, which no registry serves: each call logs, under the tag
// "Umeng", the line that the service would be sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent
{
	public static void report(String line)
	{
		Log.i("Umeng", AnalyticsConfig.appkey + "/" + AnalyticsConfig.channel + " " + line);
	}

	public static void onPageStart(String page)
	{
		report("onPageStart " + page);
	}

	public static void onPageEnd(String page)
	{
		report("onPageEnd " + page);
	}

	public static void onEvent(Context context, String eventId)
	{
		report("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> values)
	{
		report("onEvent " + eventId + " " + values);
	}
}
