/*
 * Routes the game's channel calls through one static Context that setContext must fill before
 * login, sendPayMsg or sendEvent is called. login signs in through ChannelLogin and, once signed
 * in, replays RunDay.m_nEvent through sendEvent. sendPayMsg charges the item at a GameConfig index
 * and toasts the answer.
 */
package com.hf.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.channel.login.ChannelLogin;
import cn.egame.terminal.paysdk.EgamePay;

import com.hf.runningmanhf.RunDay;

/** @brief 渠道相关的调用: 事件、登录、支付 */
public class GameNative extends GameNativeBase {
	/**
	 * Must hold an Activity, because sendPayMsg and sendEvent(20000) cast it to one.
	 */
	static Context mContext = null;

	public static void setContext(Context context) {
		mContext = context;
	}

	//登录, 成功后发送保存的事件
	public static void login() {
		ChannelLogin.login(mContext, new Runnable() {
			@Override
			public void run() {
				sendEvent(RunDay.m_nEvent);
			}
		});
	}

	//支付
	public static void sendPayMsg(final int payPrice) {
		// payPrice indexes both PAYCODE and PAYCODESTxT, so it must be a valid index into each
		// array; either answer produces one toast.
		EgamePay.pay((Activity) mContext, GameConfig.PAYCODE[payPrice],
				GameConfig.PAYCODESTxT[payPrice], new EgamePay.PayListener() {
					@Override
					public void paySuccess(String payCode) {
						Toast.makeText(mContext, "购买成功: " + GameConfig.PAYCODESTxT[payPrice],
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void payFailed(String payCode, int errorCode) {
						Toast.makeText(mContext, "购买失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	public static void sendEvent(int eventID) {
		// Only ids 5 and 20000 do anything here; any other id is ignored.
		if (eventID == 5) {
			// 第一次按返回键
			Toast.makeText(mContext, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
		} else if (eventID == 20000) {
			// 退出游戏
			((Activity) mContext).finish();
		}
	}
}
