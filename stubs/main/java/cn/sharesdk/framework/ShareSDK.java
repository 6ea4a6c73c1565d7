// Stand-in for ShareSDK (one-key share to social networks), which no registry serves:
// it shares through Android's own share chooser.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK
{
	private static Context sContext;

	public static void initSDK(Context context)
	{
		sContext = context.getApplicationContext();
	}
}
