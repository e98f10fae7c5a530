/*
 * Handler that moves from the splash screen to the main tab screen once it receives the activity's
 * HANDLER_FLAG message.
 */
package com.billy.elevator.ui;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	
	final SplashActivity activity;
	
	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		int code = msg.what;
		if (code == activity.HANDLER_FLAG) {
			// The main tab screen starts first, then the splash screen is finished so it leaves
			// the back stack.
			activity.startMainTabActivity();
			activity.finish();
		}
	}
	
}
