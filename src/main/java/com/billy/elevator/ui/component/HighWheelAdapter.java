package com.billy.elevator.ui.component;

/**
 * The digits 0 to 9; only the index of the chosen one is read.
 */
public class HighWheelAdapter extends NumericWheelAdapter {

	public HighWheelAdapter() {
		super(9);
	}
}
