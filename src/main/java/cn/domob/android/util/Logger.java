/*
 * Tag-bound wrapper over android.util.Log; String.valueOf turns a null message into text before it
 * reaches Log.
 */
package cn.domob.android.util;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag. A null message is logged as "null".
 */
public class Logger {

	private String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void debug(String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public void error(String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public void exception(Throwable e) {
		// Also passes the Throwable, so its stack trace is logged under the same tag.
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}
}
