package com.billy.elevator.ui.component;

/**
 * The numbers from 0 up to and including max.
 */
public class NumericWheelAdapter implements WheelAdapter {

	private final int max;

	public NumericWheelAdapter(int max) {
		this.max = max;
	}

	@Override
	public int getItemsCount() {
		return max + 1;
	}

	@Override
	public String getItem(int index) {
		return String.valueOf(index);
	}
}
