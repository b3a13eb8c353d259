/*
 * Static helpers report on the running app: its distribution channel, the channel id from manifest
 * meta-data, external storage state and path, the device id, and a double-call exit check. Several
 * helpers reach the activity through static fields of RunDay, so those fields must be set before
 * these helpers are called.
 */
package com.hf.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.hf.runningmanhf.RunDay;

import java.io.File;

/** @brief 基本的常量 */
public class GameConst {
	final public static String TAG = "cocos2d-x debug info";

	/** @brief 渠道 */
	final static public String CHANNEL_BaiDu = "BaiDu";
	final static public String CHANNEL_MM = "MM";
	final static public String CHANNEL_TEST = "TEST";

	/**
	 * Starts empty, so the channel checks below return false until a caller assigns a channel
	 * name.
	 */
	static public String CUR_CHANNEL = "";
	/** @brief 获取当前所在渠道 */
	public static String getCurChannel() {
		return CUR_CHANNEL;
	}

	/** @brief 是否是需要登录的渠道 */
	public static boolean IsNeedLoginChannel() {
		boolean isNeedLoginChannel = false;
		// The comparison ignores case, so "baidu" also counts.
		if (CUR_CHANNEL.equalsIgnoreCase(CHANNEL_BaiDu)) {
			Log.d(TAG, "isNeedLoginChannel");
			isNeedLoginChannel = true;
		} else {
			Log.d(TAG, "isNeedLoginChannel");
			isNeedLoginChannel = false;
		}

		return isNeedLoginChannel;
	}

	/** @brief 是否是测试渠道 */
	public static boolean isTest() {
		Log.d(TAG, "isTest " + CUR_CHANNEL + "  " + CHANNEL_TEST);
		boolean isTest = false;
		if (CUR_CHANNEL.equalsIgnoreCase(CHANNEL_TEST)) {
			Log.d(TAG, "isTest true");
			isTest = true;
		} else {
			Log.d(TAG, "isTest false");
			isTest = false;
		}

		return isTest;
	}

	/** @brief 获取渠道ID */
	public static String getSdkId() {
		// Stays empty when the package lookup throws, so callers receive "" rather than an
		// exception.
		String myApiKey = "";
		try {
			ApplicationInfo appInfo = RunDay.STATIC_REF.getPackageManager()
					.getApplicationInfo(RunDay.STATIC_REF.getPackageName(),
							PackageManager.GET_META_DATA);
			// Reads the UMENG_CHANNEL entry from the application's manifest meta-data.
			myApiKey = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return myApiKey;
	}

	/**
	 * Time of the last call that did not request exit; it is shared across calls, and 0 means no
	 * such call yet.
	 */
	private static long exitTime = 0;

	/**
	 * Returns 1 only when called again within 2000 ms of the last call that returned 0. For
	 * example, calls at t=10000 and t=11500 give 0 and then 1. A return of 1 does not reset the
	 * timer.
	 */
	public static int isAppExit() {
		int isExit = 0;
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			RunDay.sendEvent(5);
			exitTime = System.currentTimeMillis();
		} else {
			isExit = 1;
		}
		return isExit;
	}

	public static int isSDExist() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		return sdCardExist ? 1 : 0;
	}

	public static String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		// Returns "" rather than null when no card is mounted.
		return sdDir == null ? "" : sdDir.toString();
	}

	public static String getPhoneIMEI() {
		TelephonyManager tm = (TelephonyManager) RunDay.actInstance
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	// 退出游戏
	public static void exitGame() {
		RunDay.sendEvent(20000);
	}
}
