/*
 * Compile-time constants for an update location, an APK file name, a promotional text and download
 * link, and integer version, channel and ad codes.
 */
package com.melsalia.appconst;

/**
 * 麻将游戏常量
 */
public class WhMjConst {

	public static final String URL = 
			"http://update.example/hnmj_update/update.xml";
	
	public static final String FILE_NAME = "hnmj.apk";
	
	public static final String DDZDES = "甘蔗斗地主是Bluepeak出品的最出色的安卓单机斗地主，没有之一,3D游戏界面和2D游戏界面任您选择!";
	
	public static final String DDZURL = "http://update.example/chinamj_update/gzddz_from_chinamj.apk";
	
	public static final int version = 1;
	
	public static final int channel = 0;
	//广告权限码
	public static final int adType = 34;
}
