/*
 * Dialog click listener for SettingLearnActivity whose onClick only traces entry and sends
 * nothing.
 */
package com.billy.elevator.ui;

import android.content.DialogInterface;

import com.billy.elevator.control.ToastUtil;

final class LearnCancelListener implements DialogInterface.OnClickListener {
	
	final SettingLearnActivity activity;
	
	LearnCancelListener(SettingLearnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ToastUtil.traceEnter();
	}

}
