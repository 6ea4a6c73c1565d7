// Stand-in for Testin's crash-report agent, which no registry serves: it logs, under the tag
// "Testin", what it is given, as it would report it.
package com.testin.agent;

import android.content.Context;
import android.util.Log;

public class TestinAgent
{
	public static void init(Context context)
	{
		Log.i("Testin", "init " + context.getPackageName());
	}

	public static void setUserInfo(String user)
	{
		Log.i("Testin", "setUserInfo " + user);
	}
}
