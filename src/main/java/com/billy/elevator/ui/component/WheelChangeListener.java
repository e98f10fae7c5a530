package com.billy.elevator.ui.component;

/**
 * Hears each change of a wheel's current item.
 */
public interface WheelChangeListener {

	void onScrollIdle();
}
