/*
 * Checks what launching the activity does. It puts a UnityPlayer first in the content view and
 * initialises the UC SDK, so a login succeeds straight away. With no connected network it shows a
 * prompt whose positive button opens the system settings.
 */
package com.valtaren.gplan.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends GameTest
{
	@Test
	public void startsTheUnityPlayerAndInitialisesTheUcSdk()
	{
		start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		activity.Login("Login");
		// Login succeeds with no separate init call only because launch has already initialised
		// the SDK.
		assertTrue(last("Unity").startsWith("Login.onLoginSuccess("));
	}

	@Test
	public void asksForTheNetworkSettingsWhenTheNetworkIsDown()
	{
		// A Wi-Fi network that exists but is disconnected, so isConnected is false even though
		// there is an active network.
		setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		// Settings is started for a result, so it is read from the for-result queue, not the plain
		// started-activity queue.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}
}
