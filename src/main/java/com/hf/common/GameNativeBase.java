/*
 * Declares empty static hooks for login, payment, a progress dialog and events; every body does
 * nothing.
 */
package com.hf.common;

public class GameNativeBase {

	public GameNativeBase(){};
	
	//登录
	public static void login(){}
		//支付
	public static void sendPayMsg(int payPrice){} ;
		public static void showProgressDialog() {
			
		}
		
		public static void dismissProgressDialog() {
			
		}
		
		public static void sendEvent(int eventID) {
			
		}
	
}
