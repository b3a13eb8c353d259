/*
 * Main game activity: a Cocos2d-x host that initialises the payment, analytics and JNI helper
 * libraries. It reads the channel name from manifest meta-data and publishes itself through static
 * references. pushMessage builds a NotificationMessage and passes it to NotificationService as a
 * serialized extra. The service then schedules and persists it.
 */
package com.hf.runningmanhf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.hf.common.GameConst;
import com.hf.common.GameNative;
import com.hf.common.NTJniHelper;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RunDay extends Cocos2dxActivity{

	public final static String mMessagetitle = "奔跑吧哥们儿"; 

	public static Activity actInstance;
	
	public static int m_nEvent = 0;	
	
	public static final String SER_KEY = "messagehf";
	/**
	 * Factor converting the seconds passed to pushMessage into the milliseconds that
	 * NotificationService compares against the clock.
	 */
	public final static int convert = 1000; 
	
	/**
	 * Set in onCreate. Static callers such as pushMessage cast it to RunDay, so they work only
	 * after this activity has been created.
	 */
	public static Context STATIC_REF = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		EgamePay.init(this);
		MobClickCppHelper.init(this);
		NTJniHelper.init(this);
		
		
		// 渠道配置
		try {
			// A missing UMENG_CHANNEL value leaves CUR_CHANNEL null. A missing package name is
			// caught and printed.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			GameConst.CUR_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} 
		
		GameNative.setContext(this);
		STATIC_REF = this;
		actInstance = this;		
	}
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 

		return glSurfaceView;
    }
    
    @Override
    protected void onPause() { 
    	super.onPause();
    	EgameAgent.onPause(this);
    }
    
    @Override
    protected void onResume() { 
    	super.onResume();
    	EgameAgent.onResume(this);
    }
    
    static {  
        // Runs once when the class is loaded, so the native library is available before any
        // activity method runs.
        System.loadLibrary("hellocpp");   
    }
    
    public void sendPayMsg(int nMsgID){
    	GameNative.sendPayMsg(nMsgID);
    }
    
    /**
     * The event id is stored first. In channels that need login, login is started instead of
     * sending the event directly.
     */
    public static void sendEvent(int nEventID){    	
    	m_nEvent = nEventID;
    	
    	if(GameConst.IsNeedLoginChannel()){
    		GameNative.login();
    	}else{
    		GameNative.sendEvent(nEventID);
    	}
    	
    }

	/**
	 * The message travels under SER_KEY, which must match the key NotificationService.onStart
	 * reads.
	 */
	public void SerializeMethod(NotificationMessage messageObj)  { 
		Intent service1 = new Intent(this,NotificationService.class);
		
		// 创建Bundle对象，存储处理的数据
		Bundle mBundle = new Bundle();
		// 往Bundle里面添加数据
		mBundle.putSerializable(SER_KEY, messageObj);
		service1.putExtras(mBundle);  
	    startService(service1);
	} 
	
	public static void pushMessage(String str, String time, int id, int index){

		System.out.println("RunDay.passFromJni()" + time);
		// time must be a decimal string of seconds, or Long.parseLong throws. A value of "90"
		// becomes a mark of 90000 ms.
		long mark = Long.parseLong(time);
		NotificationMessage nmObj = new NotificationMessage();
		nmObj.setMessageTitle(mMessagetitle);
		nmObj.setMessage(str);
		nmObj.setMark(mark*convert); 
		nmObj.setId(id);
		nmObj.setKeyId(index);
		
		((RunDay)STATIC_REF).SerializeMethod(nmObj);
		
	}	
	
}
