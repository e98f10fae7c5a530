/*
 * Tracks wheel scrolling for SettingRingActivity through the shared wheelScrolled flag and updates
 * the status once a scroll stops.
 */
package com.billy.elevator.ui;

import com.billy.elevator.ui.component.WheelScrollListener;

final class RingWheelListener implements WheelScrollListener {
	
	final SettingRingActivity activity;
	
	RingWheelListener(SettingRingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStarted() {
		activity.wheelScrolled = true;
	}

	@Override
	public final void onScrollStopped() {
		// The flag is cleared before updateStatus, so the status reflects a wheel that is no
		// longer moving.
		activity.wheelScrolled = false;
		activity.updateStatus();
	}
}
