// Stand-in for the Umeng analytics service, which no registry serves: each call logs, under the tag
// "Umeng", the line that the service would be sent.
package com.umeng.analytics;

public class AnalyticsConfig
{
	public static String appkey;
	public static String channel;

	public static void setAppkey(String key)
	{
		appkey = key;
	}

	public static void setChannel(String name)
	{
		channel = name;
	}
}
