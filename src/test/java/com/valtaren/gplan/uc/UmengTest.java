/*
 * Checks the update flow and the analytics calls the activity makes. Update tests set the server
 * response before start() and call InitUM, then answer the dialog. Analytics is checked against
 * the lines logged under the Umeng tag.
 */
package com.valtaren.gplan.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UmengTest extends GameTest
{
	private static final String PANEL = "Panel-DownLoad.";

	@Test
	public void initUmTellsTheGameThereIsNoUpdateForTheSameVersion()
	{
		// Version code 1 is not above the installed version code, so forceUpdate reports no
		// update.
		UmengUpdateAgent.setServerResponse(new UpdateResponse(1, "unused.apk"));
		start();
		activity.InitUM();
		assertEquals(PANEL + "UmCallback_NoUpdate()", last("Unity"));
	}

	@Test
	public void initUmOffersANewerVersionLaterOrDownloadsIt() throws IOException
	{
		File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "update.apk");
		try (FileOutputStream out = new FileOutputStream(apk))
		{
			// 20000 bytes take three 8192-byte reads (8192, 8192, 3616), giving progress 40, 81
			// and 100, hence three progress callbacks.
			out.write(new byte[20000]);
		}
		UmengUpdateAgent.setServerResponse(new UpdateResponse(2, apk.getPath()));
		start();
		activity.InitUM();
		// Later gives status 6 and closes the dialog, so a second InitUM is needed to offer the
		// update again.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(PANEL + "UmCallback_UpdateLate()", last("Unity"));
		activity.InitUM();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, count("Unity", PANEL + "UmCallback_UpdateProgress"));
		assertEquals(PANEL + "UmCallback_UpdateProgress(100)", last("Unity"));
		// The download saves a copy in the cache dir under the same file name and full size.
		assertEquals(20000, new File(activity.getCacheDir(), apk.getName()).length());
	}

	@Test
	public void analyticsReportsScenesLevelsPaymentsAndEvents()
	{
		start();
		activity.EntryScene("Town");
		activity.QuitScene("Town");
		activity.startLevel("1");
		activity.finishLevel("1");
		activity.failLevel("2");
		// Integer arguments are logged as doubles, so 6 becomes 6.0.
		activity.PayAgent(6, 60, 2);
		activity.PayAgent(6, "gem", 3, 2, 2);
		activity.onEvent("open");
		activity.onEvent("buy", "gem", 3);
		List<String> lines = messages("Umeng");
		String app = "YOUR_UMENG_APPKEY/uc ";
		assertEquals(Arrays.asList(app + "onPageStart Town", app + "onPageEnd Town", app + "startLevel 1",
				app + "finishLevel 1", app + "failLevel 2", app + "pay 6.0 60.0 2", app + "pay 6.0 gem 3 2.0 2",
				app + "onEvent open", app + "onEvent buy {gem=3}"), lines.subList(lines.size() - 9, lines.size()));
		assertTrue(lines.contains(app + "onResume UnityPlayerNativeActivity"));
	}
}
