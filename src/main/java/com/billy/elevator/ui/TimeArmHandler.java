/*
 * Main-thread handler for SettingTimeArmAcitivity that shows a button as pressed on a message with
 * what equal to 256.
 */
package com.billy.elevator.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

final class TimeArmHandler extends Handler {
	
	final SettingTimeArmAcitivity activity;
	
	TimeArmHandler(SettingTimeArmAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Other what values are ignored; for 256, msg.obj must be a Button or the cast throws.
		if (msg.what == 256) {
			Button btn = (Button) msg.obj;
			btn.setPressed(true);
		}
	}
	
}
