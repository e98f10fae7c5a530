package com.billy.elevator.ui.component;

/**
 * Hears a wheel's drag start and the end of its scrolling.
 */
public interface WheelScrollListener {

	void onScrollStarted();

	void onScrollStopped();
}
