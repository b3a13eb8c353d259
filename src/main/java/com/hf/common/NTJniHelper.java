/*
 * Passes a player name to native code. registerName posts a message that shows a name dialog, and
 * an accepted name is stored in myName and then handed to the native toRegisterName through
 * toCHandler. init(Context) must run first, since the dialog uses mContext.
 */
package com.hf.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/** @brief 与C++调用的步骤定义 */
public class NTJniHelper {
	private static Handler mHandler = null;

	public static native void toRegisterName(String name);

	// JNI 类必须先初始化
	public static void init(Handler handler) {
		mHandler = handler;
	}

	// JNI 类初始化本地context
	static Context mContext = null;
	
	public static void init(Context context) {
		mContext = context;
	}

	// 玩家输入的名字
	static String myName = "";

	static Handler toCHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			toRegisterName(myName);

		}
	};

	private static Handler nameHandler = new NameInputHandler();

	// 弹出命名对话框
	public static void registerName() {
		nameHandler.sendEmptyMessage(0);
	}
	
}
