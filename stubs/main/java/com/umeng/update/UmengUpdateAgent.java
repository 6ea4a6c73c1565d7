// Stand-in for the Umeng update service, which no registry serves. Codes: 0 has update, 1 no update;
// dialog buttons 5 update, 6 later, 7 ignore; a download ends with 1 saved, 0 failed.
// The update server is the response that a test gives with setServerResponse; by default it has none.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UmengUpdateAgent
{
	private static String sAppkey;
	private static String sChannel;
	private static boolean sAutoPopup;
	private static UmengUpdateListener sUpdateListener;
	private static UmengDialogButtonListener sDialogListener;
	private static UmengDownloadListener sDownloadListener;
	private static UpdateResponse sServerResponse;

	// 测试用：服务器上的最新版本，null为没有
	public static void setServerResponse(UpdateResponse response)
	{
		sServerResponse = response;
	}

	public static void setAppkey(String appkey)
	{
		sAppkey = appkey;
	}

	public static void setChannel(String channel)
	{
		sChannel = channel;
	}

	public static void setUpdateAutoPopup(boolean autoPopup)
	{
		sAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener)
	{
		sUpdateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener)
	{
		sDialogListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener)
	{
		sDownloadListener = listener;
	}

	public static void forceUpdate(Context context)
	{
		Log.i("Umeng", "forceUpdate " + sAppkey + "/" + sChannel);
		UpdateResponse response = null;
		try
		{
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			if (sServerResponse != null && sServerResponse.versionCode > installed)
				response = sServerResponse;
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		sUpdateListener.onUpdateReturned(response != null ? 0 : 1, response);
	}

	public static void showUpdateDialog(final Context context, final UpdateResponse response)
	{
		DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				int status = which == DialogInterface.BUTTON_POSITIVE ? 5
						: which == DialogInterface.BUTTON_NEGATIVE ? 6 : 7;
				sDialogListener.onClick(status);
				if (status == 5)
					download(context, response);
			}
		};
		new AlertDialog.Builder(context).setMessage("发现新版本 " + response.versionCode)
				.setPositiveButton("立即更新", buttons)
				.setNegativeButton("以后再说", buttons)
				.setNeutralButton("忽略该版", buttons).show();
	}

	/**
	 * Copies a local file named by the response, instead of fetching the update over the network
	 * as Umeng does.
	 */
	private static void download(Context context, UpdateResponse response)
	{
		sDownloadListener.OnDownloadStart();
		File source = new File(response.path);
		File saved = new File(context.getCacheDir(), source.getName());
		try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(saved))
		{
			byte[] buffer = new byte[8192];
			long copied = 0;
			int n;
			while ((n = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, n);
				copied += n;
				sDownloadListener.OnDownloadUpdate((int) (copied * 100 / source.length()));
			}
			sDownloadListener.OnDownloadEnd(1, saved.getPath());
		} catch (IOException e)
		{
			sDownloadListener.OnDownloadEnd(0, null);
		}
	}
}
