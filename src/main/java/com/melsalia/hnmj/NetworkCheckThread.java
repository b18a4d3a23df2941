/*
 * Background thread that calls the activity's fetchUpdateInfo only when Utils.getNetType returns 1
 * or 3. If anything throws, it sends message code 1 to the activity's updateMessageHandler
 * instead.
 */
package com.melsalia.hnmj;

import android.os.Message;

import com.melsalia.utils.Utils;

final class NetworkCheckThread extends Thread {

	private HenanActivity activity;

	NetworkCheckThread(HenanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			int types = Utils.getNetType(activity);
			if (types == 3 || types == 1) {
				activity.fetchUpdateInfo();
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = 1;
			activity.updateMessageHandler.sendMessage(message);
			e.printStackTrace();
		}
	}
}
