/*
 * Dialog click listener for SettingAlarmNumActivity whose onClick only traces entry, changing
 * neither the activity's settings nor the dialog's state.
 */
package com.billy.elevator.ui;

import android.content.DialogInterface;

import com.billy.elevator.control.ToastUtil;

final class AlarmNumCancelListener implements DialogInterface.OnClickListener {

	final SettingAlarmNumActivity activity;

	AlarmNumCancelListener(SettingAlarmNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ToastUtil.traceEnter();
	}
	
}
