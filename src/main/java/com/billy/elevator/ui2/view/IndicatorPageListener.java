package com.billy.elevator.ui2.view;

import android.support.v4.view.bt;

/**
 * Copies pager position into the indicator's package-private fields and redraws it. b does
 * nothing.
 */
final class IndicatorPageListener implements bt {
	final CircleIndicator indicator;

	IndicatorPageListener(CircleIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void a(int i) {
		this.indicator.mIndex = i;
		this.indicator.invalidate();
	}

	@Override
	public final void a(int i, float f) {
		this.indicator.mIndex = i;
		this.indicator.mPositionOffset = f;
		this.indicator.invalidate();
	}

	@Override
	public final void b(int i) {
	}
}
