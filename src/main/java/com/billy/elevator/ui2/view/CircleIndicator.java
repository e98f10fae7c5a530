/*
 * Draws a row of page dots for a ViewPager on top of the image. setViewPager caches the page count
 * and installs an IndicatorPageListener, which writes mIndex and mPositionOffset and calls
 * invalidate. onDraw then paints one dot per page, plus a white dot that slides with the scroll.
 */
package com.billy.elevator.ui2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.billy.elevator.R;

public class CircleIndicator extends ImageView {

	private ViewPager mViewPager;

	private Paint mPaint;
	private Paint dotPaint;

	private int dotRadius;
	private int cSelect;

	/**
	 * Package-private so IndicatorPageListener can write the current page and scroll fraction
	 * directly.
	 */
	int mIndex = 0;
	private int cnt;
	float mPositionOffset;

	public CircleIndicator(Context context) {
		super(context);
		init();
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setStyle(Style.FILL);
		mPaint.setColor(Color.WHITE);
		mPaint.setAntiAlias(true);

		dotPaint = new Paint();
		dotPaint.setStyle(Style.FILL);
		cSelect = getResources().getColor(R.color.circle_select_color);
		dotPaint.setColor(cSelect);
		dotPaint.setAntiAlias(true);

		dotRadius = (int) getResources().getDimension(R.dimen.circle_flow_radius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		if (mViewPager != null) {
			// dot that follows the current scroll position
			float cx = getWidth() * (mIndex + mPositionOffset) / cnt + getWidth() / (cnt * 2);
			int cy = getHeight() / 2;
			canvas.drawCircle(cx, cy, dotRadius, mPaint);
			for (int i = 0; i < cnt; i++) {
				float cx1 = getWidth() * (i) / cnt + getWidth() / (cnt * 2);
				int cy1 = getHeight() / 2;
				// Only the current page's slot is filled white; the others use the colour from
				// circle_select_color, drawn one pixel larger than the sliding dot.
				if (i == mIndex) {
					canvas.drawCircle(cx1, cy1, dotRadius + 1, mPaint);
				} else {
					canvas.drawCircle(cx1, cy1, dotRadius + 1, dotPaint);
				}
			}
			canvas.restore();
		}
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mViewPager.setOnPageChangeListener(new IndicatorPageListener(this));
		// The count is read once here, so the adapter must already be set, and later changes to
		// the count are not picked up.
		cnt = mViewPager.getAdapter().getCount();
	}
}
