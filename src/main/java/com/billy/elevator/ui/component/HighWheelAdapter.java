package com.billy.elevator.ui.component;

/**
 * A fixed list of items; only the index of the chosen one is read.
 */
public class HighWheelAdapter implements WheelAdapter {

	private final String[] items = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		return items[index];
	}
}
