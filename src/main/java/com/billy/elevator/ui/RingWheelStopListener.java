/*
 * Change listener that refreshes SettingRingActivity's status only when no scroll is running.
 */
package com.billy.elevator.ui;

import com.billy.elevator.ui.component.WheelChangeListener;

final class RingWheelStopListener implements WheelChangeListener {
	
	final SettingRingActivity activity;
	
	RingWheelStopListener(SettingRingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollIdle() {
		// While wheelScrolled is true, the update waits for RingWheelListener.onScrollStopped, so
		// one scroll gives one update.
		if (!activity.wheelScrolled) {
			activity.updateStatus();
		}
	}
}
