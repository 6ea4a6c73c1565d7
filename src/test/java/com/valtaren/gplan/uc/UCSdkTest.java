/*
 * Exercises the activity's UC SDK calls: login, logout, role submission, payment, exit
 * confirmation and the forum entry. It asserts on the callback lines logged under the Unity tag
 * and on the SDK and Testin lines.
 */
package com.valtaren.gplan.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;

public class UCSdkTest extends GameTest
{
	@Test
	public void loginSendsTheSessionAndASecondLoginSendsItAgain()
	{
		start();
		activity.Login("Login");
		String sid = last("Unity").replace("Login.onLoginSuccess", "");
		activity.Login("Other");
		// Same sid and only one setUserInfo line: a second login while a session exists replays
		// the stored session to the new object without signing in again.
		assertEquals("Other.onLoginSuccess" + sid, last("Unity"));
		assertEquals(1, count("Testin", "setUserInfo"));
	}

	@Test
	public void loginBeforeTheSdkIsInitialisedFailsAndInitialisesIt()
	{
		// With no network at launch the SDK is not initialised, so the first login gets code -10
		// and fails; the next one succeeds, so the failure path itself initialises the SDK.
		setActiveNetwork(null);
		start();
		activity.Login("Login");
		assertEquals("Login.onLoginFailed()", last("Unity"));
		activity.Login("Login");
		assertTrue(last("Unity").startsWith("Login.onLoginSuccess("));
	}

	@Test
	public void logoutTellsTheGameAndTheNextLoginIsNew()
	{
		start();
		activity.Login("Login");
		String first = last("Unity");
		activity.Logout();
		assertEquals("Login.onChangleAccountSuccess()", last("Unity"));
		activity.Login("Login");
		assertTrue(last("Unity").startsWith("Login.onLoginSuccess("));
		// Each real login makes a new random session id, so the line after a logout differs from
		// the first.
		assertNotEquals(first, last("Unity"));
	}

	@Test
	public void setPlayerInfoSubmitsTheRole()
	{
		start();
		activity.SetPlayerInfo("Alice", "42");
		// Matches a prefix, so any JSON fields after roleName do not matter.
		assertEquals(1, count("UCGameSDK", "submitExtendData loginGameRole {\"roleId\":\"42\",\"roleName\":\"Alice\""));
	}

	@Test
	public void payIsCancelledUnlessPaid()
	{
		start();
		activity.Pay(650, "gem", "3", "Shop");
		// 650 arrives as 6.5, so the amount is divided by 100, and the custom info is item*count.
		assertTrue(messages("UCGameSDK").contains("pay 6.5 gem*3"));
		assertEquals("Shop.onBuyPayCancel()", last("Unity"));
		// Makes the SDK answer code 0 with an order, which the activity reports as a success.
		UCGameSDK.defaultSDK().setPays(true);
		activity.Pay(650, "gem", "3", "Shop");
		assertTrue(last("Unity").matches("Shop\\.onBuySuccess\\(.+\\)"));
	}

	@Test
	public void exitGameTellsTheGameOnlyWhenConfirmed()
	{
		start();
		activity.ExitGame("Main");
		// Cancelling answers -703, which must send nothing to the game.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(messages("Unity").contains("Main.onExitGame()"));
		activity.ExitGame("Main");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Main.onExitGame()", last("Unity"));
	}

	@Test
	public void openBbsLogsInAgainOnlyWithoutASession()
	{
		start();
		activity.Login("Login");
		activity.OpenBBS();
		// With a session, OpenBBS does not log in again; after Logout empties the sid it logs in
		// once more.
		assertEquals(1, count("Unity", "Login.onLoginSuccess("));
		activity.Logout();
		activity.OpenBBS();
		assertEquals(2, count("Unity", "Login.onLoginSuccess("));
	}
}
