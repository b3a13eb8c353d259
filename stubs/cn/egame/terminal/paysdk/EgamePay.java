package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing SDK. No payment can be made here, so every pay call answers unpaid:
 * the listener hears payFailed for the pay code it was given.
 */
public class EgamePay {
	private static final String TAG = "EgamePay";
	public static final int PAY_FAILED = -1;

	public interface PayListener {
		void paySuccess(String payCode);

		void payFailed(String payCode, int errorCode);
	}

	public static void init(Activity activity) {
		Log.d(TAG, "init " + activity.getPackageName());
	}

	public static void pay(Activity activity, String payCode, String payDesc, PayListener listener) {
		Log.d(TAG, "pay " + payCode + " " + payDesc);
		listener.payFailed(payCode, PAY_FAILED);
	}
}
