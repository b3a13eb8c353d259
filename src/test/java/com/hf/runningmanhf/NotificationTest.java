/*
 * Robolectric tests for the push path. RunDay.pushMessage starts NotificationService with a
 * NotificationMessage extra. The service keeps messages in the static mMessageList and saves each
 * kind as mark;id;keyId, in fullPower.set for id 0 and in sign.set for id 1. checkPushStatue fires
 * due messages and reschedules them, and MyBroadcastReceiver restarts the service when it isn't
 * running. Clocks are aligned before each test, and the static timer and list are reset after each
 * one.
 */
package com.hf.runningmanhf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MyFilesUtil files = new MyFilesUtil();

	@Before
	public void alignClocks() {
		// The host gives the app's System.currentTimeMillis a clock of its own, while Calendar
		// reads the real one: set the host's clock to the real time, as on a device.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
	}

	@After
	public void stopTimer() {
		// The service's timer is static: a created service's task must not run into the next test.
		NotificationService.timer.cancel();
		// A cancelled Timer refuses new tasks, so a fresh daemon timer replaces it; clearing the
		// list keeps one test's messages out of the next.
		NotificationService.timer = new Timer(true);
		NotificationService.mMessageList.clear();
	}

	private String[] saved(String fileName) {
		// Splits a saved file into its mark, id and keyId fields.
		return files.decodeData(app, fileName, ";");
	}

	/** Epoch ms of the next hh:00:00 that lies on the day after today. */
	private static long tomorrowAt(int hour) {
		// Adding the day before setting the hour always lands on tomorrow: at 08:00, tomorrowAt(9)
		// is 09:00 tomorrow, not in an hour. Milliseconds stay as they are now, so callers compare
		// in whole seconds.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, 1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c.getTimeInMillis();
	}

	@Test
	public void pushMessageSchedulesThroughTheService() {
		Robolectric.buildActivity(RunDay.class).create();
		// Delays are given in seconds, so "60" becomes a mark of 60000. The third argument becomes
		// the id and the fourth the keyId, as the saved files show.
		RunDay.pushMessage("体力满了", "60", 0, 1);
		RunDay.pushMessage("签到", "120", 1, 1);

		// Each pushMessage starts the service once, and the first intent carries the first message
		// under RunDay.SER_KEY.
		Intent first = shadowOf(app).getNextStartedService();
		assertEquals(NotificationService.class.getName(), first.getComponent().getClassName());
		NotificationMessage message = (NotificationMessage) first.getSerializableExtra(RunDay.SER_KEY);
		assertEquals(60000, message.getMark());
		assertEquals("体力满了", message.getMessage());
		assertEquals(RunDay.mMessagetitle, message.getMessageTitle());

		// Delivering both start commands adds both messages to the list and writes each to its own
		// file.
		Robolectric.buildService(NotificationService.class, first).startCommand(0, 1);
		Robolectric.buildService(NotificationService.class, shadowOf(app).getNextStartedService())
				.startCommand(0, 2);
		assertEquals(2, NotificationService.mMessageList.size());
		assertArrayEquals(new String[] { "60000", "0", "1" }, saved("fullPower.set"));
		assertArrayEquals(new String[] { "120000", "1", "1" }, saved("sign.set"));
	}

	@Test
	public void dueMessageIsShownAsANotificationThatOpensTheGame() throws Exception {
		// A mark of 1000 lies long past, so this sign-in message (id 1) is due at the timer's
		// first check.
		files.writeFiles(app, "sign.set", "1000;1;1", Context.MODE_PRIVATE);
		Robolectric.buildService(NotificationService.class).create();

		ShadowNotificationManager manager = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// The check runs on the timer's thread, so the test polls up to 50 × 100 ms = 5 s for the
		// notification to appear.
		for (int i = 0; i < 50 && manager.size() == 0; i++) {
			Thread.sleep(100);
		}
		// The sign-in notification is posted under the id R.string.app_name + 1.
		Notification notification = manager.getNotification(R.string.app_name + 1);
		assertNotNull(notification);
		assertEquals(R.drawable.icon, notification.icon);
		assertEquals("奔跑吧哥们儿", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("亲，您今天还没签到领取奖励哦！",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Auto-cancel removes the notification on tap, and its intent resolves to RunDay.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(RunDay.class.getName(),
				app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
		// After it is shown, the sign-in message is moved to 09:00 tomorrow and saved; the times
		// are compared in seconds.
		assertEquals(tomorrowAt(9) / 1000, Long.parseLong(saved("sign.set")[0]) / 1000);
	}

	@Test
	public void createdServiceReadsSavedMessagesAndAddsTheDailyOne() {
		// A mark of 9999999999999 lies far in the future, so the full-power message stays pending,
		// and the sign.set line has only two fields.
		files.writeFiles(app, "fullPower.set", "9999999999999;0;1", Context.MODE_PRIVATE);
		files.writeFiles(app, "sign.set", "5000;1", Context.MODE_PRIVATE);
		Robolectric.buildService(NotificationService.class).create();

		// The service puts a daily message (id 2) at index 0, ahead of the saved ones. The
		// two-field sign.set entry adds nothing, so the list holds two messages.
		assertEquals(2, NotificationService.mMessageList.size());
		NotificationMessage daily = NotificationService.mMessageList.get(0);
		assertEquals(2, daily.getId());
		assertEquals(0, NotificationService.mMessageList.get(1).getId());
		assertEquals(9999999999999L, NotificationService.mMessageList.get(1).getMark());
	}

	@Test
	public void dueMessagesFollowTheirIdsRules() {
		NotificationService service = Robolectric.buildService(NotificationService.class).get();
		long past = System.currentTimeMillis() - 1000;
		// A mark one second in the past makes this id 0 full-power message due.
		NotificationMessage fullPower = new NotificationMessage("t", "m", past, 0, 1);
		NotificationService.mMessageList.add(fullPower);
		// A due message returns true and sets keyId to 0, which is saved as the third field. With
		// keyId at 0, the same message doesn't fire again.
		assertTrue(service.checkPushStatue());
		assertEquals(0, fullPower.getKeyId());
		assertEquals("0", saved("fullPower.set")[2]);
		assertFalse(service.checkPushStatue());

		NotificationService.mMessageList.clear();
		// A daily message (id 2) is not silenced but moved to 18:00 tomorrow, and firing it starts
		// NotificationWaitService.
		NotificationMessage daily = new NotificationMessage("t", "m", past, 2, 4);
		NotificationService.mMessageList.add(daily);
		assertTrue(service.checkPushStatue());
		assertEquals(tomorrowAt(18) / 1000, daily.getMark() / 1000);
		assertEquals(NotificationWaitService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void computeTimeTakesTodayUntilTheTargetPassesThenTomorrow() {
		NotificationService service = Robolectric.buildService(NotificationService.class).get();
		// Unless the test runs in the day's last second, 23:59:59 still lies ahead and stays
		// today, while 00:00:00 has passed and rolls to tomorrow.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		assertEquals(c.getTimeInMillis() / 1000, service.computeTime(23, 59, 59) / 1000);
		assertEquals(tomorrowAt(0) / 1000, service.computeTime(0, 0, 0) / 1000);
	}

	@Test
	public void receiverKeepsTheServiceRunning() {
		Robolectric.buildActivity(RunDay.class).create();
		MyBroadcastReceiver receiver = new MyBroadcastReceiver();
		// The boot and unlock broadcasts each start NotificationService, which gives two started
		// intents.
		receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
		for (int i = 0; i < 2; i++) {
			assertEquals(NotificationService.class.getName(),
					shadowOf(app).getNextStartedService().getComponent().getClassName());
		}

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, NotificationService.class);
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// With NotificationService listed as running, a time tick starts nothing.
		shadowOf(am).setServices(Collections.singletonList(running));
		receiver.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
		assertNull(shadowOf(app).getNextStartedService());

		shadowOf(am).setServices(Collections.<ActivityManager.RunningServiceInfo> emptyList());
		// Creating the wait service registers the receiver for ticks; idling delivers the
		// broadcast, and with no service running the receiver starts NotificationService.
		Robolectric.buildService(NotificationWaitService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NotificationService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
