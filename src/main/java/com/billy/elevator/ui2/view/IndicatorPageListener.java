/*
 * Feeds ViewPager page events into a CircleIndicator so that its dots follow the pager.
 */
package com.billy.elevator.ui2.view;

import android.support.v4.view.ViewPager;

/**
 * Copies pager position into the indicator's package-private fields and redraws it. onPageScrollStateChanged does
 * nothing.
 */
final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final CircleIndicator indicator;

	IndicatorPageListener(CircleIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void onPageSelected(int position) {
		this.indicator.mIndex = position;
		this.indicator.invalidate();
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// This runs repeatedly during a scroll, so the sliding dot is redrawn at fractional
		// positions and not only when a page settles.
		this.indicator.mIndex = position;
		this.indicator.mPositionOffset = positionOffset;
		this.indicator.invalidate();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
