/*
 * Dialog click listener for EditMacActivity whose onClick only traces entry, so choosing it
 * changes no stored number.
 */
package com.billy.elevator.ui;

import android.content.DialogInterface;

import com.billy.elevator.control.ToastUtil;

final class EditMacCancelListener implements DialogInterface.OnClickListener {
	
	final EditMacActivity activity;
	
	EditMacCancelListener(EditMacActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ToastUtil.traceEnter();
	}

}
