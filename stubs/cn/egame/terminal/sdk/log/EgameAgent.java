package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the billing SDK's analytics agent: it logs the lifecycle calls it is given and
 * reports them nowhere.
 */
public class EgameAgent {
	private static final String TAG = "EgameAgent";

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getName());
	}
}
