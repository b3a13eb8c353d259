package cn.channel.login;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the login channel's sign-in service: no account server is reached here, and
 * every sign-in answers signed in.
 */
public class ChannelLogin {
	public static void login(Context context, Runnable onSignedIn) {
		Log.d("ChannelLogin", "login " + context.getPackageName());
		onSignedIn.run();
	}
}
