/*
 * Keeps NotificationService alive: on each clock tick it scans the running services for that class
 * name and starts the service if it is absent. Boot completion and screen unlock start it without
 * checking. Shutdown is only logged. Because startService on a running service only delivers
 * another start command, these extra starts do not create a second instance.
 */
package com.hf.runningmanhf;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通知服务的广播接收器: 保证通知服务一直在运行
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

	static final String SER_KEY = "messagehf";

	@Override
	public void onReceive(Context context, Intent intent) {

		// The once-a-minute time tick drives the liveness check, so a stopped service comes back
		// within about a minute.
		if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
			System.out.println("------------time_tick-----------");
			boolean isServiceRunning = false;
			ActivityManager manager = (ActivityManager) RunDay
					.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager
					.getRunningServices(Integer.MAX_VALUE)) {
				// Matches on the full class name string, so renaming or moving NotificationService
				// requires updating this literal.
				if ("com.hf.runningmanhf.NotificationService"
						.equals(service.service.getClassName())) {
					isServiceRunning = true;
				}
			}
			if (!isServiceRunning) {
				System.out.println("---------------------MyBroadcastReceiver------");
				Intent i = new Intent(context,NotificationService.class);
				context.startService(i);
			}
		}
		// 关机
		else if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
			System.out.println("启动关闭中...");
		}
		// 开机启动自动服务
		else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent service1 = new Intent(context,
					NotificationService.class);

			context.startService(service1);
			System.out.println("开机自动服务自动启动...");
		} else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			Intent service = new Intent(context,
					NotificationService.class);

			context.startService(service);
			System.out.println("解锁通知...");
		}
	}
}
