/*
 * Update prompt's confirm button. It records an analytics event, then opens the engine's message
 * text as a URI in whatever app handles ACTION_VIEW.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

/**
 * 主菜单界面，提示用户更新游戏的“确定”按钮对应的监听器</br>
 * 用户点击以后，打开更新地址
 */
final class UpdateOkClickListener implements DialogInterface.OnClickListener {

	private GameEngine engine;

	UpdateOkClickListener(GameEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(engine.context, "ok_update");
		// Takes the string form of messageText, so that field must hold the full update address
		// when this button is clicked.
		Uri uri = Uri.parse(String.valueOf(engine.messageText));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Started from engine.context, so the viewer app opens on top of that context.
		engine.context.startActivity(intent);
	}
}
