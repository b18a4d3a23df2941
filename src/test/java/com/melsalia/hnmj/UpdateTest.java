/*
 * Runs the start-up update check against a local HTTP server that serves a temporary folder on
 * port 80, and the notice check against a NoticeServer on loopback. Each test builds a Host so
 * those checks run. Their dialogs and toasts come after background work, so the await helpers poll
 * Host.work until something appears. The @After method stops whichever server a test started.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melsalia.appconst.WhMjConst;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.NoticeServer;
import standin.UpdateHost;

/** The update check, the downloads and the notice server, against the stand-ins on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer updateHost;
	private NoticeServer noticeServer;
	/**
	 * serve() fills it with (byte) i, so the values wrap every 256 bytes.
	 */
	private final byte[] apk = new byte[30000];

	@After
	public void stop() throws Exception {
		if (updateHost != null)
			updateHost.stop(0);
		if (noticeServer != null)
			noticeServer.close();
	}

	/**
	 * Writes update.xml and the apk into hnmj_update, then serves the whole folder. A test calls
	 * this at most once, since newFolder throws when a folder of that name already exists.
	 */
	private void serve(int version, int shownewapp, String url) throws Exception {
		File dir = folder.newFolder("hnmj_update");
		Files.write(new File(dir, "update.xml").toPath(), ("<update><version>" + version
				+ "</version><description>修正了出牌的问题</description><url>" + url + "</url>"
				+ "<newapp_description>好玩的斗地主</newapp_description>"
				+ "<newapp_url>http://update.example/hnmj_update/hnmj.apk</newapp_url>"
				+ "<shownewapp>" + shownewapp + "</shownewapp></update>").getBytes("UTF-8"));
		for (int i = 0; i < apk.length; i++)
			apk[i] = (byte) i;
		Files.write(new File(dir, "hnmj.apk").toPath(), apk);
		updateHost = UpdateHost.start(folder.getRoot(), 80);
	}

	private static Dialog awaitDialog() throws InterruptedException {
		// Polls up to 100 rounds of 50 ms, about five seconds.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++)
			Host.work(50);
		return ShadowDialog.getLatestDialog();
	}

	private static Intent awaitStarted() throws InterruptedException {
		Intent intent = null;
		// Polls up to 200 rounds, about ten seconds, for the download to finish and the installer
		// intent to be started.
		for (int i = 0; i < 200 && intent == null; i++) {
			Host.work(50);
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return intent;
	}

	@Test
	public void aNewVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		serve(WhMjConst.version + 1, 0, "http://update.example/hnmj_update/hnmj.apk");
		Host host = new Host();
		AlertDialog dialog = (AlertDialog) awaitDialog();
		assertEquals("版本升级", shadowOf(dialog).getTitle().toString());
		assertEquals("修正了出牌的问题", shadowOf(dialog).getMessage().toString());
		// This empties the queue, so the next intent read can only be the installer's.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		Host.click(dialog, DialogInterface.BUTTON_POSITIVE);
		// This is read straight after the click, so it is the dialog the download reports into.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		Intent install = awaitStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Max and progress both equal 30000 once the whole file has arrived.
		assertEquals(apk.length, progress.getMax());
		assertEquals(apk.length, progress.getProgress());
		// The installer's data path points at the saved file, whose bytes must match what was
		// served.
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void shownewappOffersTheRecommendedApp() throws Exception {
		// The same version with shownewapp at 1 offers the recommended app instead of an update.
		serve(WhMjConst.version, 1, "http://update.example/hnmj_update/hnmj.apk");
		new Host();
		AlertDialog dialog = (AlertDialog) awaitDialog();
		assertEquals("应用推荐", shadowOf(dialog).getTitle().toString());
		assertEquals("好玩的斗地主", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aVersionNotAboveOursShowsNothing() throws Exception {
		serve(WhMjConst.version, 0, "http://update.example/hnmj_update/hnmj.apk");
		Host host = new Host();
		// updateInfo is set once the check has read the XML. The extra 200 ms then gives any
		// dialog or toast time to appear.
		for (int i = 0; i < 100 && host.activity.updateInfo == null; i++)
			Host.work(50);
		assertEquals(WhMjConst.version, host.activity.updateInfo.getVersion());
		Host.work(200);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void failuresAreToldByToast() throws Exception {
		// No server is running yet, so the check fails and a toast reports it.
		new Host();
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++)
			Host.work(50);
		assertEquals("获取服务器更新信息失败", ShadowToast.getTextOfLatestToast());

		// This url names a file serve() never wrote, so the download fails after the offer is
		// accepted.
		serve(WhMjConst.version + 1, 0, "http://update.example/hnmj_update/missing.apk");
		Host host = new Host();
		Host.click((AlertDialog) awaitDialog(), DialogInterface.BUTTON_POSITIVE);
		Dialog progress = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 100 && !"下载新版本失败".equals(ShadowToast.getTextOfLatestToast()); i++)
			Host.work(50);
		assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
		// After the failure the progress dialog is gone and the activity stays open.
		assertFalse(progress.isShowing());
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void aNoticeOffersTheUpgradeWhichOpensItsUrl() throws Exception {
		// The notice server sends state 0, with the update url as its notice text.
		noticeServer = new NoticeServer(8004, "http://update.example/hnmj_update/hnmj.apk", 0);
		noticeServer.start();
		new Host();
		AlertDialog dialog = (AlertDialog) awaitDialog();
		assertEquals("游戏现在已经有了更新内容，是否进行升级？", shadowOf(dialog).getMessage().toString());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Host.click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The message is padded with zero chars after the text. trim() drops them, because it
		// removes every char up to the space character.
		assertEquals("http://update.example/hnmj_update/hnmj.apk", open.getDataString().trim());
	}
}
