package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics helper that the game's native code reports through: it logs its
 * start and reports nothing.
 */
public class MobClickCppHelper {
	public static void init(Context context) {
		Log.d("MobClickCppHelper", "init " + context.getPackageName());
	}
}
