/*
 * Background service that holds due-time reminders in a static list and fires system
 * notifications. onCreate takes a partial wake lock. It rebuilds the list from a built-in 18:00
 * entry plus records read from private files. It then polls the list every second on a shared
 * timer. New reminders arrive as a serialized extra on start intents and are merged by id and
 * persisted. When an entry's mark passes, checkPushStatue copies its text into the static title,
 * message and id fields. It then reschedules or disarms the entry, and showNotification posts
 * using those fields. Both steps run under the list's lock.
 */
package com.hf.runningmanhf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息通知的服务: 定时检查并触发系统通知
 */
public class NotificationService extends Service { 

	static final String SER_KEY = "messagehf";

	/**
	 * Shared by the timer thread and the start-intent handler; every mutation here is made while
	 * holding this list's monitor.
	 */
	static List<NotificationMessage> mMessageList = new ArrayList<NotificationMessage>();

	/**
	 * A daemon timer, so it does not keep the process alive on its own. It is static, so each
	 * onCreate adds another polling task to the same timer.
	 */
	static Timer timer = new Timer(true);

	/**
	 * Hand-off fields written by checkPushStatue and read by showNotification for the notification
	 * that is due.
	 */
	static String mMessageTitle = ""; 
	static String mMessage = "";
	static int id = 0; 
	static int timeNoti = 0;

	MyFilesUtil myFilesUtil = new MyFilesUtil();

	PowerManager.WakeLock wakeLock = null;

	public NotificationService() {

		System.out.println("NotifitionService.NotifitionService()");
	}
	
	public NotificationService(Context ctx) { 

	}

	@Override
	public IBinder onBind(Intent intent) { 
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();

		System.out.println("NotifitionService.onCreate()");

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
				.getCanonicalName());
		wakeLock.acquire();

		// Clearing before reloading stops a re-created service from duplicating entries in the
		// static list.
		synchronized (mMessageList) {
			removeArrayElement();
			readData();
		}
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				synchronized (mMessageList) {
					if (checkPushStatue()) {
						showNotification();
					}
				}
			}
		}, 0, 1000); // 每隔1秒查询一下
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The default onStartCommand forwards to onStart, which is where the intent's message is
		// handled. START_STICKY asks the system to restart the service after it is killed.
		super.onStartCommand(intent, flags, startId);
		System.out.println("NotifitionService.onStartCommand()");
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		System.out.println("NotifitionService.onStart()");
		// Sticky restarts can deliver a null intent, so it is checked before reading the extra.
		if (intent != null) {
			NotificationMessage messageTmp = (NotificationMessage) intent
					.getSerializableExtra(SER_KEY); 
			if (messageTmp != null) {
				synchronized (mMessageList) {
					setMessage(messageTmp);
				}
				// Persisted outside the lock, after the in-memory merge.
				saveData(messageTmp);
			}
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		System.out.println("NotifitionService.onDestroy()");
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		stopSelf();
	}

	public void removeArrayElement() {

		mMessageList.clear();
	}

	/**
	 * Merges by id. Every list entry with the same id takes the new keyId and mark. A message with
	 * id 0 or 1 is appended only when no entry with that id exists, so those ids stay unique.
	 * Other ids can only update existing entries.
	 */
	public void setMessage(NotificationMessage messageTmp) {

		if (messageTmp != null) {
			boolean bIsHaveFullPower = false;
			boolean bIsHaveSignIn = false;

			for (int i = 0; i < mMessageList.size(); i++) {
				NotificationMessage notificationMessage = mMessageList.get(i);
				if (notificationMessage.getId() == messageTmp.getId()) { 
					if (notificationMessage.getId() == 0) {
						bIsHaveFullPower = true;
					} else if (notificationMessage.getId() == 1) {
						bIsHaveSignIn = true;
					}

					notificationMessage.setKeyId(messageTmp.getKeyId());
					notificationMessage.setMark(messageTmp.getMark());
				}
			}
			if (!bIsHaveFullPower && messageTmp.getId() == 0) {
				mMessageList.add(messageTmp);
			}
			if (!bIsHaveSignIn && messageTmp.getId() == 1) {
				mMessageList.add(messageTmp);
			}
		}
	}

	/**
	 * First restarts NotificationWaitService if it is not running. It then scans the list in order
	 * and acts on the first entry whose mark is earlier than now. Each branch that reaches a break
	 * stops the scan, so at most one notification is produced per poll.
	 */
	public boolean checkPushStatue() { 

		boolean isHave = isServiceWorked(
				this,
				"com.hf.runningmanhf.NotificationWaitService");
		if (!isHave) {
			Intent service = new Intent(this, NotificationWaitService.class);
			startService(service);
		}

		boolean bIsPush = false;
		long currentTime = System.currentTimeMillis();
		int listSize = mMessageList.size();
		if (listSize > 0) {
			for (int i = 0; i < listSize; i++) {
				NotificationMessage notificationMessage = mMessageList.get(i);
				// mark is an absolute time in epoch milliseconds, compared against the current
				// clock.
				if (notificationMessage.getMark() < currentTime) {
					mMessageTitle = notificationMessage.getMessageTitle();
					mMessage = notificationMessage.getMessage();
					id = notificationMessage.getId();
					if (id == 0) { 
						// 体力
						if (notificationMessage.getKeyId() == 0) {
							// A due entry with id 0 and keyId 0 counts as already shown. It ends
							// the scan without a notification, so later entries wait for the next
							// poll.
							break;
						} else if (notificationMessage.getKeyId() == 1) { 
							// Setting keyId to 0 and saving it makes this reminder fire only once,
							// until a new message sets keyId back to 1.
							notificationMessage.setKeyId(0);
							saveData(notificationMessage);
							bIsPush = true;
							break;
						}
					}
					if (id == 1) { 
						// 次日9点
						Calendar c = Calendar.getInstance();
						int hour = c.get(Calendar.HOUR_OF_DAY);
						int minute = c.get(Calendar.MINUTE);
						int second = c.get(Calendar.SECOND);
						// Always targets 09:00 of the following day. At 22:15:30 the offset is 10
						// h, 44 min and 30 s, which lands exactly on 09:00:00.
						int totalHour = 23 - hour + 9;
						int totalMin = 59 - minute;
						int totalSecond = 60 - second;
						long totalTime = (totalHour * 3600 + totalMin * 60 + totalSecond) * 1000;
						totalTime = totalTime + currentTime;

						notificationMessage.setMark(totalTime);
						saveData(notificationMessage);
						bIsPush = true;
						break;
					}
					if (id == 2) {
						Calendar c = Calendar.getInstance();
						int hour = c.get(Calendar.HOUR_OF_DAY);
						int minute = c.get(Calendar.MINUTE);
						int second = c.get(Calendar.SECOND);
						// At 20:00:00 the offset is 21 h, 59 min and 60 s, which is 22 h and lands
						// on 18:00 the next day.
						int totalHour = 23 - hour + 18; // 次日18点
						int totalMin = 59 - minute;
						int totalSecond = 60 - second;
						long totalTime = (totalHour * 3600 + totalMin * 60 + totalSecond) * 1000;
						totalTime = totalTime + currentTime;

						// This new mark is kept only in memory; on a restart, readData recomputes
						// this entry from the clock.
						notificationMessage.setMark(totalTime);

						bIsPush = true;
						break;
					}
				}
			}
		}
		return bIsPush;

	}

	public void showNotification() {

		// Tapping opens the launcher activity RunDay, and FLAG_AUTO_CANCEL removes the
		// notification on tap.
		Notification notification = new Notification(R.drawable.icon,
				mMessage, System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent it = new Intent(Intent.ACTION_MAIN);
		// 设置点击通知跳转到具体的类
		it.setClassName(this, "com.hf.runningmanhf.RunDay");
		it.addCategory(Intent.CATEGORY_LAUNCHER);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pintent = PendingIntent.getActivity(this, 0, it, 0);
		notification.setLatestEventInfo(this, mMessageTitle, mMessage, pintent);
		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Using app_name plus the message id as the notification id gives each message id its own
		// slot. A repeat for the same id replaces the earlier notification instead of stacking.
		mNotificationManager.notify(R.string.app_name + id, notification);
		
		if(id == 1){
			ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.killBackgroundProcesses("com.hf.runningmanhf");
		}
	}

	/**
	 * The message id indexes the file array, so id 0 is written to fullPower.set and id 1 to
	 * sign.set. Each record has the form "mark;id;keyId", for example "1500;1;0".
	 */
	public void saveData(NotificationMessage notificationMessage) {

		if (notificationMessage != null) {
			String[] fileNames = { "fullPower.set", "sign.set" };

			String strMark = String.valueOf(notificationMessage.getMark());
			String strId = String.valueOf(notificationMessage.getId());
			String strKeyId = String.valueOf(notificationMessage.getKeyId());
			myFilesUtil.writeFiles(this,
					fileNames[notificationMessage.getId()], strMark + ";"
							+ strId + ";" + strKeyId, MODE_PRIVATE);
		}
	}

	public void readData() {

		// The id-2 entry is always rebuilt from the clock at the next 18:00, not read from a file.
		long markPa = computeTime(18, 00, 00);
		NotificationMessage messageTmpPa = new NotificationMessage("奔跑吧哥们儿",
				"亲，天天超级大礼包等你拿！", markPa, 2, 4);
		mMessageList.add(messageTmpPa);

		String[] fileNames = { "sign.set", "fullPower.set" };
		for (int i = 0; i < fileNames.length; i++) {
			String[] str = myFilesUtil.decodeData(
					this,
					fileNames[i], ";");
			// Empty or missing files split into one field and are skipped. Only records with at
			// least three fields are parsed.
			if (str.length >= 3) {
				long mark = Long.parseLong(str[0]);
				int id = Integer.parseInt(str[1]);
				int keyId = Integer.parseInt(str[2]);
				if (id == 0) { 
					NotificationMessage messageTmp = new NotificationMessage(
							"奔跑哥们儿", "亲，您的爱心已满，继续游戏吧！", mark, id, keyId);
					mMessageList.add(messageTmp);
				} else if (id == 1) { 
					NotificationMessage messageTmp = new NotificationMessage(
							"奔跑吧哥们儿", "亲，您今天还没签到领取奖励哦！",mark, id, keyId);
					mMessageList.add(messageTmp);
				}
			}

		}
	}

	/**
	 * Compares each running service's class name with serviceName for an exact match.
	 */
	public static boolean isServiceWorked(Context context,
			String serviceName) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName()
					.equals(serviceName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the epoch millisecond time of the next targetHour:targetMin:targetSec. Today's time
	 * is used if it has not yet passed, otherwise tomorrow's.
	 */
	public long computeTime(int targetHour, int targetMin, int targetSec) {
		long currentTime = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY); 
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		int totalHour = 0;
		int totalMin = 0;
		int totalSecond = 0;
		long delay = 0;

		// At 17:30:20 with target 18:00:00, the offset is 0 h, 29 min and 40 s, which gives
		// exactly 18:00:00.
		if (hour < targetHour
				|| (hour == targetHour && minute < targetMin)
				|| (hour == targetHour && minute == targetMin && second <= targetSec)) {
			// 今天的目标时间还没到
			totalHour = targetHour - hour - 1;
			totalMin = 59 - minute + targetMin;
			totalSecond = 60 - second + targetSec; 

			delay = (totalHour * 3600 + totalMin * 60 + totalSecond) * 1000;
			delay = delay + currentTime;
		} else {
			// 已过目标时间, 取次日
			totalHour = 23 - hour + targetHour;
			totalMin = 59 - minute + targetMin;
			totalSecond = 60 - second + targetSec;

			delay = (totalHour * 3600 + totalMin * 60 + totalSecond) * 1000;
			delay = delay + currentTime;
		}
		return delay;
	}

}
