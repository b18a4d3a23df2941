/*
 * Static helpers that scale from the 800x480 design size to the screen size held by
 * MelsaliaApplication, decode drawables at their file size, classify the active network and open a
 * URL in another app. Both decoders return the bitmap unscaled when the screen already matches the
 * base size.
 */
package com.melsalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.melsalia.hnmj.MelsaliaApplication;

/**
 * 屏幕适配、图片解码和网络的工具方法。图片按 800x480 的设计尺寸制作，按屏幕大小缩放。
 */
public class Utils {

	/**
	 * Multiplies before dividing to keep precision: on a 1280-wide screen, x 100 becomes
	 * 1280*100/800 = 160.
	 */
	public static int changePix_X(int x) {
		return MelsaliaApplication.getInstance().screenWidth * x / 800;
	}

	/**
	 * On a 720-high screen, y 240 becomes 720*240/480 = 360.
	 */
	public static int changePix_Y(int y) {
		return MelsaliaApplication.getInstance().screenHeight * y / 480;
	}

	/**
	 * 按原始像素解码（不按密度缩放），再按屏幕宽度/baseWidth 等比缩放
	 */
	public static Bitmap decodeResource(Resources res, int id, int baseWidth) {
		Bitmap bmp = decodeRaw(res, id);
		int screenWidth = MelsaliaApplication.getInstance().screenWidth;
		if (bmp == null || screenWidth == baseWidth)
			return bmp;
		// Both sides use the width ratio, so the aspect stays the same: 100x50 on a 1280-wide
		// screen becomes 160x80. Math.max keeps each side at least 1.
		int w = Math.max(1, bmp.getWidth() * screenWidth / baseWidth);
		int h = Math.max(1, bmp.getHeight() * screenWidth / baseWidth);
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	public static Bitmap decode800(Resources res, int id) {
		return decodeResource(res, id, 800);
	}

	/**
	 * 背景图：宽按屏幕宽度/baseWidth，高按屏幕高度/baseHeight 缩放
	 */
	public static Bitmap decodeBgResource(Resources res, int id, int baseWidth, int baseHeight) {
		Bitmap bmp = decodeRaw(res, id);
		MelsaliaApplication app = MelsaliaApplication.getInstance();
		if (bmp == null || (app.screenWidth == baseWidth && app.screenHeight == baseHeight))
			return bmp;
		// The two ratios are separate, so the aspect can change: 800x480 on a 1280x800 screen
		// becomes 1280x800.
		int w = Math.max(1, bmp.getWidth() * app.screenWidth / baseWidth);
		int h = Math.max(1, bmp.getHeight() * app.screenHeight / baseHeight);
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	public static Bitmap decodeBgResource(Context context, int id, int baseWidth, int baseHeight) {
		return decodeBgResource(context.getResources(), id, baseWidth, baseHeight);
	}

	private static Bitmap decodeRaw(Resources res, int id) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inDensity equal to inTargetDensity, BitmapFactory applies no density scaling, so
		// the bitmap keeps the file's pixel size.
		opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
		opts.inDensity = opts.inTargetDensity;
		return BitmapFactory.decodeResource(res, id, opts);
	}

	/**
	 * 网络类型：1 wifi，3 移动数据，0 无网络，2 其他
	 */
	public static int getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing ConnectivityManager, no active network and a network that is not connected all
		// give 0.
		if (info == null || !info.isConnected())
			return 0;
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return 1;
		if (info.getType() == ConnectivityManager.TYPE_MOBILE)
			return 3;
		// Any connected type other than wifi or mobile, such as ethernet, gives 2.
		return 2;
	}

	/**
	 * 交给系统去打开下载地址
	 */
	public static void downloadAction(String url, Activity activity) {
		// Any app that handles ACTION_VIEW for this URL may open it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
