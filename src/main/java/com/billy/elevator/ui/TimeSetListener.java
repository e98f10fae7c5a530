/*
 * Writes a picked time into SettingTimeArmAcitivity: it stores a new Range for the arm or disarm
 * field, shows the time as text and rechecks the button.
 */
package com.billy.elevator.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.Range;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	
	final SettingTimeArmAcitivity activity;
	/**
	 * The field is compared by reference with the activity's two text views to decide which Range
	 * to replace.
	 */
	private final TextView view;
	
	TimeSetListener(SettingTimeArmAcitivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		ToastUtil.traceEnter();
		// A view that matches neither field still gets its text set and triggers checkBtn, but no
		// Range is changed.
		if (this.view == activity.textViewArm) {
			activity.entityArm = new Range();
			activity.entityArm.setStart(hourOfDay);
			activity.entityArm.setEnd(minute);
		} else if (this.view == activity.textViewDisArm) {
			activity.entityDisarm = new Range();
			activity.entityDisarm.setStart(hourOfDay);
			activity.entityDisarm.setEnd(minute);
		}
		// Example: an hour of 7 and a minute of 5 are shown as "07:05".
		String s = String.format("%02d:%02d", hourOfDay, minute);
		this.view.setText(s);
		// Runs after every pick, so the button state reflects whichever Range has just been
		// replaced.
		activity.checkBtn();
	}
}
