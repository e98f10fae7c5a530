package com.billy.elevator.ui.component;

/**
 * The items that a WheelView shows.
 */
public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);
}
