/*
 * Single Activity that hosts every screen. onCreate builds one GameEngine around a MainHandler,
 * prepares two interstitial ad objects, starts a NetworkCheckThread and shows the menu; later
 * screens replace the content view through the init methods. engine.isSaved is true only while
 * GameView is shown, and it sets the wording of the back-key dialog. fetchUpdateInfo and
 * downloadApk block on network I/O and report through updateMessageHandler or their return value,
 * and installApk hands a downloaded file to the system installer.
 */
package com.melsalia.hnmj;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Xml;
import android.view.KeyEvent;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.domob.android.ads.InterstitialAd;
import cn.domob.android.http.RequestManager;
import cn.domob.android.http.Response;

import com.melsalia.appconst.WhMjConst;

/**
 * 游戏的主Activity：按MainHandler的消息切换菜单、输入、规则和游戏界面，负责广告和版本更新
 */
public class HenanActivity extends Activity {

	/**
	 * Shared by every view built here; views send screen-switch messages through engine.handler.
	 */
	GameEngine engine;
	Handler updateMessageHandler;
	/**
	 * Replaced only after update.xml has been fully parsed, and before message 0 or 3 is sent, so
	 * their handling can read it.
	 */
	UpdateInfo updateInfo;

	InterstitialAd mInterstitialAd;
	com.qq.e.ads.InterstitialAd iGdtAd;
	boolean gdtAdReady = false;
	boolean interstitialAdShowing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new GameEngine(this, new MainHandler(this));
		updateMessageHandler = new UpdateDialogHandler(this);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setInterstitialAdListener(new DomobAdListener(this));
		// The Domob ad starts loading at once; the GDT ad only gets a listener here.
		mInterstitialAd.loadInterstitialAd();
		iGdtAd = new com.qq.e.ads.InterstitialAd(this);
		iGdtAd.setAdListener(new ReceiveAdListener(this));

		new NetworkCheckThread(this).start();
		initMenuView();
	}

	public void initMenuView() {
		// False on every non-game screen, so the back key offers to exit rather than to save.
		engine.isSaved = false;
		setContentView(new MenuView(this, engine));
	}

	public void initInputView() {
		engine.isSaved = false;
		setContentView(new InputView(this, engine));
	}

	public void initRullView() {
		engine.isSaved = false;
		setContentView(new RullView(this, engine));
	}

	public void initGameView() {
		// True only here, so pressing back during a game asks about saving.
		engine.isSaved = true;
		setContentView(new GameView(this, engine));
	}

	// 网络对战的房间和注册界面不在本地游戏中，留在主菜单
	public void initNetRoomView() {
		ShowMessage("网络对战暂不可用");
	}

	public void initRegistView() {
		ShowMessage("网络对战暂不可用");
	}

	public void MyClose() {
		finish();
	}

	public void ShowMessage(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and never reaches super, so the Activity only ends through the
		// dialog's positive button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setTitle(R.string.game_name)
					.setMessage(engine.isSaved ? "保存游戏并返回主菜单吗?" : "你要退出游戏吗?")
					.setPositiveButton("确定", new ExitClickListener(this))
					.setNegativeButton("取消", new HenanNoopClickListener(this))
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 is the app recommendation dialog; Activity keeps the returned dialog and reuses it
		// on later showDialog(1) calls.
		if (id == 1) {
			return new AlertDialog.Builder(this)
					.setTitle("应用推荐")
					.setMessage(WhMjConst.DDZDES)
					.setPositiveButton("确定", new DownloadNetworkClickListener(this))
					.setNegativeButton("取消", new HenanDismissClickListener(this))
					.create();
		}
		return super.onCreateDialog(id);
	}

	/**
	 * 取服务器上的update.xml，有新版本发消息0，有推荐应用发消息3；失败抛出异常
	 */
	public void fetchUpdateInfo() throws Exception {
		Response response = new RequestManager(this).get(WhMjConst.URL);
		// No data means the request failed; throwing here leaves updateInfo unchanged.
		if (response.getData() == null)
			throw new IOException("no update info");
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new ByteArrayInputStream(response.getData()), "UTF-8");
		UpdateInfo info = new UpdateInfo();
		// Only start tags matter. nextText reads the element's text and moves past its end tag,
		// and unknown tags are skipped. A version or shownewapp that is not a number throws
		// NumberFormatException out of this method.
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();
			if ("version".equals(name))
				info.setVersion(Integer.parseInt(parser.nextText().trim()));
			else if ("description".equals(name))
				info.setDescription(parser.nextText());
			else if ("url".equals(name))
				info.setUrl(parser.nextText().trim());
			else if ("newapp_description".equals(name))
				info.newapp_description = parser.nextText();
			else if ("newapp_url".equals(name))
				info.newapp_url = parser.nextText().trim();
			else if ("shownewapp".equals(name))
				info.shownewapp = Integer.parseInt(parser.nextText().trim());
		}
		updateInfo = info;
		// The two checks are independent; for example, version 5 against a WhMjConst.version of 4,
		// together with shownewapp 1, sends 0 and then 3.
		if (info.getVersion() > WhMjConst.version)
			updateMessageHandler.sendEmptyMessage(0);
		if (info.shownewapp == 1)
			updateMessageHandler.sendEmptyMessage(3);
	}

	/**
	 * 下载到应用目录下的WhMjConst.FILE_NAME，进度条跟着已读的字节数走
	 */
	public File downloadApk(String url, ProgressDialog pd) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		// Checked before the file is opened, so a reply other than 200 creates no file.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new IOException("response code " + conn.getResponseCode());
		// The maximum is in bytes, to match the running byte total passed to setProgress below.
		pd.setMax(conn.getContentLength());
		// Written to the app's external files directory; FileOutputStream replaces any earlier
		// download of the same name.
		File file = new File(getExternalFilesDir(null), WhMjConst.FILE_NAME);
		InputStream is = conn.getInputStream();
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int len;
		int total = 0;
		while ((len = is.read(buffer)) != -1) {
			fos.write(buffer, 0, len);
			total += len;
			pd.setProgress(total);
		}
		fos.close();
		is.close();
		conn.disconnect();
		return file;
	}

	public void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// ACTION_VIEW with the package-archive MIME type lets the system installer open the file.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
