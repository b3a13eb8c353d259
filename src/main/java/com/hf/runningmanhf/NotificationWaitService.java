/*
 * Keeps MyBroadcastReceiver registered for ACTION_TIME_TICK exactly while this service exists: it
 * registers in onCreate and unregisters in onDestroy. Binding is refused by returning null.
 */
package com.hf.runningmanhf;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * 守护服务: ACTION_TIME_TICK只发给运行时注册的接收器, 所以在这里注册MyBroadcastReceiver,
 * 让它每分钟检查一次通知服务
 */
public class NotificationWaitService extends Service {

	MyBroadcastReceiver receiver = new MyBroadcastReceiver();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
