/*
 * Update prompt's close button. It only records the analytics event "canel_update" under the
 * engine's context; the dialog's own dismissal does the rest.
 */
package com.melsalia.hnmj;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * 主菜单界面，提示用户更新游戏的“关闭”按钮对应的监听器
 */
final class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	private GameEngine engine;

	UpdateCancelClickListener(GameEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MobclickAgent.onEvent(engine.context, "canel_update");
	}
}
