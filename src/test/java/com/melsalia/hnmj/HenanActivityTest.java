/*
 * Drives HenanActivity through Host as a player would. Taps at fixed points of the 800x480 screen
 * move from the menu through InputView and RullView to GameView, and dialogs are answered through
 * their buttons. Messages sent straight to the engine's handler trigger the recommendation,
 * network-play and ad paths. The checks cover the saved-game prompt, the back key and the browser
 * opened from the menu.
 */
package com.melsalia.hnmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melsalia.appconst.WhMjConst;
import com.melsalia.browser.MelsaliaBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HenanActivityTest {

	/** Menu button 0, then InputView's button, then the rule screen's confirm button. */
	static void toTable(Host host) {
		// Each Host.tap idles the main looper and picks up the screen it led to, so the next tap
		// lands on the view just shown.
		host.tap(550, 210);
		host.tap(400, 240);
		host.tap(400, 420);
	}

	@Test
	public void localGameLeadsThroughInputAndRulesToTheTable() throws Exception {
		Host host = new Host();
		host.tap(550, 210);
		assertTrue(host.screen() instanceof InputView);
		host.tap(400, 240);
		assertTrue(host.screen() instanceof RullView);
		host.tap(400, 420);
		assertTrue(host.screen() instanceof GameView);
		assertTrue(host.activity.engine.isSaved);
	}

	@Test
	public void aSavedGameAsksToContinueAndBothAnswersWork() throws Exception {
		Host host = new Host();
		toTable(host);
		// This point is near Table's EXIT centre (764, 20). Its positive answer leaves a record
		// behind, so the next tap on button 0 asks first.
		host.tap(760, 20);
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.screen() instanceof MenuView);
		assertFalse(host.activity.engine.isSaved);

		// With a record left, the same menu button asks before going on, instead of going straight
		// to InputView.
		host.tap(550, 210);
		AlertDialog ask = Host.dialog();
		assertEquals("是否继续之前的游戏进度？", shadowOf(ask).getMessage().toString());
		Host.click(ask, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(host.screen() instanceof InputView);

		// initMenuView puts the menu back directly so the prompt can be asked a second time.
		// Host.tap then picks up the new MenuView through screen().
		host.activity.initMenuView();
		host.tap(550, 210);
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.screen() instanceof GameView);
		assertTrue(host.activity.engine.isLoaded);
	}

	@Test
	public void menuButton2OpensTheBrowserOnThePortal() throws Exception {
		Host host = new Host();
		// Button 2 sits below button 0 at the same x. It starts the browser activity with the
		// address in the URL extra.
		host.tap(550, 290);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MelsaliaBrowserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.gameportal.example/android/?chinamj", intent.getStringExtra("URL"));
		MelsaliaBrowserActivity browser = Robolectric.buildActivity(MelsaliaBrowserActivity.class, intent).setup().get();
		assertFalse(browser.isFinishing());
		// A link opens in the same WebView, called on the UI thread.
		WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		// A one-slot array lets the anonymous WebView record its thread from inside loadUrl,
		// because a captured local must be effectively final.
		Thread[] loadedOn = new Thread[1];
		WebView link = new WebView(browser) {
			@Override
			public void loadUrl(String url) {
				loadedOn[0] = Thread.currentThread();
			}
		};
		// The client is asked to handle a link for another WebView. The loop then polls up to 100
		// times with 10 ms of work each, about a second, until loadUrl has run.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(link, "http://m.gameportal.example/android/2");
		for (int i = 0; i < 100 && loadedOn[0] == null; i++)
			Host.work(10);
		// Only the main looper's own thread passes this check, so the load must have been posted
		// to the UI thread rather than run on the caller's.
		assertSame(Looper.getMainLooper().getThread(), loadedOn[0]);
		// Built with no intent, and so with no URL extra, the browser activity finishes at once.
		assertTrue(Robolectric.buildActivity(MelsaliaBrowserActivity.class).setup().get().isFinishing());
	}

	@Test
	public void backKeyInAGameSavesAndReturnsToTheMenu() throws Exception {
		Host host = new Host();
		toTable(host);
		// onKeyDown must report the key as handled. Declining the prompt it opens must leave the
		// game running.
		assertTrue(host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Host.click(Host.dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(host.screen() instanceof GameView);

		host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.click(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.screen() instanceof MenuView);
		assertEquals(1, host.activity.engine.haverec());
	}

	@Test
	public void recommendationDialogDownloadsTheRecommendedApp() throws Exception {
		Host host = new Host();
		// Message 104 on the engine's handler opens the recommendation dialog with
		// WhMjConst.DDZDES as its text.
		host.activity.engine.handler.sendEmptyMessage(104);
		AlertDialog dialog = Host.dialog();
		assertEquals(WhMjConst.DDZDES, shadowOf(dialog).getMessage().toString());
		// This empties the started-activity queue, so the intent read next can only come from the
		// positive button.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Host.click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://apkupdate.example/chinamj_update/gzddz_from_chinamj.apk", intent.getDataString());
	}

	@Test
	public void networkPlayTellsThePlayerAndStaysOnTheMenu() throws Exception {
		Host host = new Host();
		// Message 5 must leave MenuView in place and show only a toast.
		host.activity.engine.handler.sendEmptyMessage(5);
		Host.idle();
		assertTrue(host.screen() instanceof MenuView);
		assertEquals("网络对战暂不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adMessagesReachTheAdStandIns() throws Exception {
		Host host = new Host();
		int[] shown = new int[2];
		// Both ad objects are replaced by subclasses whose show methods only count calls. shown[0]
		// counts the first ad and shown[1] the second.
		host.activity.mInterstitialAd = new cn.domob.android.ads.InterstitialAd(host.activity) {
			@Override
			public void showInterstitialAd(android.app.Activity activity) {
				shown[0]++;
			}
		};
		host.activity.iGdtAd = new com.qq.e.ads.InterstitialAd(host.activity) {
			@Override
			public void show() {
				shown[1]++;
			}
		};
		// Message 22 loads this ad through the listener, which sets gdtAdReady. The test checks
		// that flag before message 21 shows both ads.
		host.activity.iGdtAd.setAdListener(new ReceiveAdListener(host.activity));
		host.activity.engine.handler.sendEmptyMessage(22);
		Host.idle();
		assertTrue(host.activity.gdtAdReady);
		host.activity.engine.handler.sendEmptyMessage(21);
		Host.idle();
		assertEquals(1, shown[0]);
		assertEquals(1, shown[1]);

		// With interstitialAdShowing set, another message 21 must not show the first ad again.
		host.activity.interstitialAdShowing = true;
		host.activity.engine.handler.sendEmptyMessage(21);
		Host.idle();
		assertEquals(1, shown[0]);
	}
}
