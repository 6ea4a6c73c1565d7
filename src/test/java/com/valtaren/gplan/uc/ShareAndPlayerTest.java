/*
 * Checks sharing, the platform queries, and that lifecycle and input events reach the Unity
 * player, by reading the intents the activity starts and the lines logged under the Unity and
 * Umeng tags.
 */
package com.valtaren.gplan.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ShareAndPlayerTest extends GameTest
{
	private Intent sharedIntent()
	{
		// The started intent is the chooser, and the real send intent is its EXTRA_INTENT extra;
		// getNextStartedActivity also removes it from the queue, so each call reads the next one.
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void showShareSendsTheContentAndLinkOrFailsWithNoApp()
	{
		start();
		activity.ShowShare("Title", "Play", "http://example.com/game", "http://example.com/a.png", "Share");
		// With only an image URL, text, link and image link are joined by single spaces.
		assertEquals("Play http://example.com/game http://example.com/a.png", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Share.onShareSuccess()", last("Unity"));
		// Makes Robolectric throw ActivityNotFoundException for intents no activity resolves, so
		// the second share takes the failure path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.ShowShare("Title", "Play", "http://example.com/game", "http://example.com/a.png", "Share");
		assertEquals("Share.onShareFailed()", last("Unity"));
	}

	@Test
	public void showShareLocalPictureSendsThePicture()
	{
		start();
		activity.ShowShareLocalPicture("Title", "Look", "http://example.com/game", "/sdcard/shot.png", "Share");
		Intent send = sharedIntent();
		// A local picture travels as a file Uri in EXTRA_STREAM and is left out of the text, which
		// holds only text and link.
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Look http://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Share.onShareSuccess()", last("Unity"));
	}

	@Test
	public void queriesGiveThePlatformVersionApkHashAndString()
	{
		start();
		Signature signature = new Signature("0a0b0c");
		// Planting a known signature lets GetApkHash be compared with that signature's hashCode.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { signature };
		assertEquals("uc", activity.GetPlatformName());
		assertEquals("1.0", activity.GetVersionName());
		assertEquals(signature.hashCode(), activity.GetApkHash());
		assertEquals("Begin. ", activity.GetString());
	}

	@Test
	public void lifecycleAndInputReachTheUnityPlayer()
	{
		ActivityController<UnityPlayerNativeActivity> controller =
				Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		activity = controller.get();
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Rotation and focus arrive while the activity is running, so each must be passed on to
		// the player.
		controller.configurationChange(landscape).windowFocusChanged(true);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		MotionEvent stick = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0);
		stick.setSource(InputDevice.SOURCE_JOYSTICK);
		// A joystick-sourced move goes through the generic motion path rather than the touch path.
		activity.dispatchGenericMotionEvent(stick);
		// Tearing down should report pause and quit to the player and onPause to analytics.
		controller.pause().stop().destroy();
		List<String> lines = messages("Unity");
		// Four injected events: key down, key up, the touch and the joystick move.
		assertEquals(4, count("Unity", "injectEvent"));
		assertTrue(lines.containsAll(Arrays.asList("windowFocusChanged true", "pause", "quit")));
		assertEquals(1, count("Unity", "configurationChanged"));
		// The Umeng line holds the app key and channel set at startup, then the activity's simple
		// class name.
		assertTrue(messages("Umeng").contains("YOUR_UMENG_APPKEY/uc onPause UnityPlayerNativeActivity"));
	}
}
