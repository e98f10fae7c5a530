/*
 * Receives the time chosen in TestActivity's picker dialog; onTimeSet keeps neither the hour nor
 * the minute and changes no state.
 */
package com.billy.elevator.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TestTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	
	final TestActivity activity;
	
	TestTimeSetListener(TestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
	}

}
