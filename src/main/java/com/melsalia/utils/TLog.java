/*
 * Static pass-throughs to android.util.Log at error and verbose level, with a tag chosen by the
 * caller.
 */
package com.melsalia.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class TLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
