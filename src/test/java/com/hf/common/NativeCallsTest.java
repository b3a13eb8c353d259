/*
 * Robolectric tests that drive the channel and native-bridge calls through a RunDay activity,
 * which is created and resumed before each test. Two shadows replace NTJniHelper's native
 * registration and EgamePay's pay call and record their arguments. Tests without them reach the
 * default EgamePay, which answers payFailed. Toasts, dialogs and logs are read through Robolectric
 * shadows, so work posted to the main looper must be drained with idle before any check. Two tests
 * set GameConst.CUR_CHANNEL directly.
 */
package com.hf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import cn.egame.terminal.paysdk.EgamePay;

import com.hf.runningmanhf.RunDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {
	private RunDay activity;

	/** Stands in for the game's native side, recording the name it is handed. */
	@Implements(NTJniHelper.class)
	public static class ShadowNativeSide {
		/**
		 * Static because the shadowed method is static and the test reads the value after the call
		 * returns.
		 */
		static String registeredName = null;

		@Implementation
		protected static void toRegisterName(String name) {
			registeredName = name;
		}
	}

	/** Switches the billing stand-in to paid, recording what it was asked to charge. */
	@Implements(EgamePay.class)
	public static class ShadowPaidEgamePay {
		static String payCode = null;
		static String payDesc = null;

		@Implementation
		protected static void pay(Activity activity, String code, String desc,
				EgamePay.PayListener listener) {
			payCode = code;
			payDesc = desc;
			// Answers synchronously, so the success toast already exists when sendPayMsg returns.
			listener.paySuccess(code);
		}
	}

	@Before
	public void startGame() {
		// create then resume lets RunDay set the Context that GameNative uses for toasts and for
		// finishing the activity.
		activity = Robolectric.buildActivity(RunDay.class).create().resume().get();
	}

	private static void idle() {
		// Runs every task queued on the main looper, so that dialogs and toasts posted by the code
		// under test exist before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Types name into the latest dialog's EditText and presses the positive button, then idles so
	 * that any follow-up toast or dialog is posted. The dialog is returned so that callers can
	 * compare it with the next one.
	 */
	private static AlertDialog submitName(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return dialog;
	}

	@Test
	@Config(shadows = ShadowNativeSide.class)
	public void nameDialogHandsAValidNameToTheNativeSide() {
		// registerName posts the name dialog, and the idle that follows shows it.
		NTJniHelper.registerName();
		idle();
		submitName("跑者abc");

		assertEquals("命名成功，感谢你的支持!", ShadowToast.getTextOfLatestToast());
		// A valid name is kept in NTJniHelper.myName as well as handed to the native side.
		assertEquals("跑者abc", NTJniHelper.myName);
		assertEquals("跑者abc", ShadowNativeSide.registeredName);
	}

	@Test
	public void nameOutsideTwoToEightCharactersAsksAgainAndCancelOnlyCloses() {
		NTJniHelper.registerName();
		idle();
		// "a" has one character, below the 2 to 8 range, so a toast appears and a new dialog
		// replaces the first instead of reusing it.
		AlertDialog first = submitName("a");
		assertEquals("名字长度仅仅限于2到8个字符", ShadowToast.getTextOfLatestToast());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, again);
		assertTrue(again.isShowing());

		// Nine characters exceed the upper bound of 8; a toast count of 2 means one toast for each
		// rejected name.
		submitName("123456789");
		assertEquals(2, ShadowToast.shownToastCount());
		AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(again, third);
		// Cancel only closes the dialog, with no further toast, so the count stays at 2.
		third.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(third.isShowing());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void channelQueriesReadTheManifestChannel() {
		// The manifest channel TEST is also the sdk id and marks a test build, and it needs no
		// login, while baidu does.
		assertEquals("TEST", GameConst.getCurChannel());
		assertEquals("TEST", GameConst.getSdkId());
		assertTrue(GameConst.isTest());
		assertFalse(GameConst.IsNeedLoginChannel());
		GameConst.CUR_CHANNEL = "baidu";
		assertTrue(GameConst.IsNeedLoginChannel());
		assertFalse(GameConst.isTest());
	}

	@Test
	public void backKeyExitsOnASecondPressAndExitGameFinishes() {
		// The host's clock starts near 0, as no device's does: set it to the real time.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// The first press returns 0 and shows the press-again toast, and a second press right
		// after returns 1. When the clock is moved 2001 ms ahead, the next press counts as a first
		// press again and returns 0.
		assertEquals(0, GameConst.isAppExit());
		assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals(1, GameConst.isAppExit());
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2001);
		assertEquals(0, GameConst.isAppExit());

		// exitGame finishes the activity directly, with no second press.
		GameConst.exitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginChannelSignsInBeforeSendingTheEvent() {
		// The TEST channel needs no login, so no ChannelLogin entry is logged and event 5 only
		// shows its toast.
		RunDay.sendEvent(5);
		assertTrue(ShadowLog.getLogsForTag("ChannelLogin").isEmpty());

		// Baidu needs login, so the single ChannelLogin entry shows one sign-in taking place
		// before event 20000 finishes the activity.
		GameConst.CUR_CHANNEL = GameConst.CHANNEL_BaiDu;
		RunDay.sendEvent(20000);
		assertEquals(1, ShadowLog.getLogsForTag("ChannelLogin").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payTellsThePlayerTheBillingAnswer() {
		// With no paid shadow, EgamePay answers payFailed, so the failure toast is shown.
		activity.sendPayMsg(11);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = ShadowPaidEgamePay.class)
	public void paidItemIsTheOneAskedFor() {
		activity.sendPayMsg(11);
		// The code and description both come from index 11 of the two GameConfig arrays that
		// GameNative reads.
		assertEquals(GameConfig.PAYCODE[11], ShadowPaidEgamePay.payCode);
		assertEquals(GameConfig.PAYCODESTxT[11], ShadowPaidEgamePay.payDesc);
		assertEquals("购买成功: " + GameConfig.PAYCODESTxT[11], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deviceInfoFollowsTheCardAndThePhone() {
		// Mounted storage gives 1 and the external storage path, while removed storage gives 0 and
		// an empty path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(1, GameConst.isSDExist());
		assertEquals(Environment.getExternalStorageDirectory().toString(), GameConst.getSDPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(0, GameConst.isSDExist());
		assertEquals("", GameConst.getSDPath());

		// The IMEI is whatever device id the TelephonyManager reports.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("867530900000001");
		assertEquals("867530900000001", GameConst.getPhoneIMEI());
	}
}
