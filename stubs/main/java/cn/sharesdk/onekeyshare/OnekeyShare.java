// Stand-in for ShareSDK (one-key share to social networks), which no registry serves:
// it shares through Android's own share chooser.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.PlatformActionListener;

import java.io.File;
import java.util.HashMap;

public class OnekeyShare
{
	private static final int ACTION_SHARE = 0;

	private final HashMap<String, Object> mParams = new HashMap<String, Object>();
	private PlatformActionListener mCallback;

	public void setCallback(PlatformActionListener callback)
	{
		mCallback = callback;
	}

	public void disableSSOWhenAuthorize()
	{
		mParams.put("sso", false);
	}

	public void setNotification(int icon, String title)
	{
		mParams.put("notificationIcon", icon);
		mParams.put("notificationTitle", title);
	}

	public void setTitle(String title)
	{
		mParams.put("title", title);
	}

	public void setUrl(String url)
	{
		mParams.put("url", url);
	}

	public void setText(String text)
	{
		mParams.put("text", text);
	}

	public void setImageUrl(String imageUrl)
	{
		mParams.put("imageUrl", imageUrl);
	}

	public void setImagePath(String imagePath)
	{
		mParams.put("imagePath", imagePath);
	}

	public void setComment(String comment)
	{
		mParams.put("comment", comment);
	}

	public void setSite(String site)
	{
		mParams.put("site", site);
	}

	public void setSiteUrl(String siteUrl)
	{
		mParams.put("siteUrl", siteUrl);
	}

	public void show(Context context)
	{
		String title = (String) mParams.get("title");
		String text = mParams.get("text") + " " + mParams.get("url");
		Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, title).setType("text/plain");
		if (mParams.containsKey("imagePath"))
			send.setType("image/*").putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File((String) mParams.get("imagePath"))));
		else if (mParams.containsKey("imageUrl"))
			text += " " + mParams.get("imageUrl");
		send.putExtra(Intent.EXTRA_TEXT, text);
		try
		{
			context.startActivity(Intent.createChooser(send, title));
			// onComplete fires as soon as the chooser opens, with a null platform and an empty
			// result, rather than after a platform reports the share done as in ShareSDK.
			mCallback.onComplete(null, ACTION_SHARE, new HashMap<String, Object>());
		} catch (ActivityNotFoundException e)
		{
			mCallback.onError(null, ACTION_SHARE, e);
		}
	}
}
