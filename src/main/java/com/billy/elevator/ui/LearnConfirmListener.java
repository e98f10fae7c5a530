/*
 * On confirm, sends one SMS through SmsSender using the code that AppState maps to key 25.
 */
package com.billy.elevator.ui;

import android.content.DialogInterface;

import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;

final class LearnConfirmListener implements DialogInterface.OnClickListener {
	
	final SettingLearnActivity activity;
	
	LearnConfirmListener(SettingLearnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ToastUtil.traceEnter();
		// The same key 25 both picks the code text and is passed to sendSms with it.
		SmsSender.sendSms(AppState.lookupCode(25), 25);
	}
	
}
