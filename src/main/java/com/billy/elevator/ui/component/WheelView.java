/*
 * Draws a vertical picker of strings from a WheelAdapter and turns touches into movement. A drag
 * calls doScroll directly, while a fling starts the Scroller and posts to animationHandler.
 * doScroll shifts scrollingOffset and moves currentItem one step for each whole item height. On
 * release, justify animates the remainder, and finishScrolling tells the scroll listeners that
 * movement stopped. setAdapter must come before setCurrentItem or any scroll, since both read the
 * item count; touches arriving with no adapter are consumed and ignored.
 */
package com.billy.elevator.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of its adapter's items with the current one in the middle. A drag or a fling
 * turns it, and when it stops it snaps to the nearest item.
 */
public class WheelView extends View {

	/**
	 * Five rows fit in the measured height; onDraw paints one more on each side, from -3 to 3, so
	 * rows sliding in by the offset are drawn too.
	 */
	private static final int VISIBLE_ITEMS = 5;
	/**
	 * Length in milliseconds of the snap that justify starts.
	 */
	private static final int SCROLL_DURATION = 400;

	private WheelAdapter adapter = null;
	private int currentItem = 0;
	private boolean cyclic = false;
	private boolean isScrollingPerformed = false;
	/**
	 * How far the items are moved down from their places, kept within one item height.
	 */
	private int scrollingOffset = 0;
	/**
	 * 40 dp in pixels, the step of doScroll and the row pitch of onDraw: with density 2 it is 80
	 * px, and the view asks for 400 px.
	 */
	private final int itemHeight;
	private final Paint textPaint;
	private final Paint centerPaint;
	private final GestureDetector gestureDetector;
	private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

	Scroller scroller;
	/**
	 * Reset to 0 before each fling and justify, since both start the scroller at y 0.
	 */
	int lastScrollY;
	// what 0: a fling, which is justified when it ends; what 1: a justification, then finishScrolling.
	final Handler animationHandler = new ScrollHandler(this);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(24 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint = new Paint();
		centerPaint.setColor(0xFFCCE5FF);
		itemHeight = (int) (40 * density);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any fling or snap in progress, so nothing moves the items
				// under the finger.
				scroller.forceFinished(true);
				animationHandler.removeMessages(0);
				animationHandler.removeMessages(1);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the old y minus the new, so it is negated: dragging down by 10 px
				// gives doScroll(10), which moves the items down.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				// The fling runs along y only, from 0, with limits of half the int range either
				// way so they never cut it short.
				scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				animationHandler.sendEmptyMessage(0);
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the items wraps around when cyclic and is ignored otherwise.
	 */
	public void setCurrentItem(int index) {
		// Both branches read the adapter's count, so an adapter must be set.
		if (cyclic) {
			index = wrap(index);
		} else if (index < 0 || index >= adapter.getItemsCount()) {
			return;
		}
		// Listeners hear only real changes; setting the same index does nothing, not even a
		// redraw.
		if (index != currentItem) {
			currentItem = index;
			for (WheelChangeListener listener : changingListeners) {
				listener.onScrollIdle();
			}
			invalidate();
		}
	}

	private int wrap(int index) {
		int count = adapter.getItemsCount();
		// Adding count after the first modulo keeps the result non-negative: with 10 items, -1 %
		// 10 is -1, then (-1 + 10) % 10 is 9.
		return (index % count + count) % count;
	}

	private void startScrolling() {
		// The flag makes onScrollStarted fire once per drag, however many onScroll calls follow;
		// finishScrolling clears it.
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (WheelScrollListener listener : scrollingListeners) {
				listener.onScrollStarted();
			}
		}
	}

	/**
	 * Moves the items down by delta pixels (up when negative); each whole item height passed makes
	 * the item before (after) the current one.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		// Integer division truncates toward zero. With itemHeight 80, currentItem 4, offset 30 and
		// delta 100, the offset becomes 130, count is 1, pos is 3 and the offset left is 50.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int offset = scrollingOffset - count * itemHeight;
		// Past either end of a non-cyclic wheel the item is pinned to that end and the offset
		// dropped, so a further drag shows no movement.
		if (!cyclic && (pos < 0 || pos >= adapter.getItemsCount())) {
			pos = pos < 0 ? 0 : adapter.getItemsCount() - 1;
			offset = 0;
		}
		setCurrentItem(pos);
		scrollingOffset = offset;
		invalidate();
	}

	/**
	 * Scrolls to the nearer of the current item and its neighbour in the offset's direction.
	 */
	void justify() {
		lastScrollY = 0;
		// The target is the offset itself when staying on the item. With itemHeight 80, an offset
		// of 50 and a neighbour present, 50 exceeds 40, so the target is 50 - 80 = -30.
		int target = scrollingOffset;
		boolean hasNeighbour = cyclic
				|| (scrollingOffset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1);
		if (hasNeighbour && Math.abs(scrollingOffset) > itemHeight / 2) {
			target = scrollingOffset > 0 ? scrollingOffset - itemHeight : scrollingOffset + itemHeight;
		}
		// A zero target has nothing to animate, so the stop is reported at once.
		if (target != 0) {
			scroller.startScroll(0, 0, 0, target, SCROLL_DURATION);
			animationHandler.sendEmptyMessage(1);
		} else {
			finishScrolling();
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (WheelScrollListener listener : scrollingListeners) {
				listener.onScrollStopped();
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector returns true for a fling it handled, so only a release that ends no fling
		// reaches justify.
		if (adapter != null && !gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asks for five rows, but resolveSize lets an exact or smaller parent limit
		// win.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		int center = getHeight() / 2;
		canvas.drawRect(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2, centerPaint);
		// ascent is negative, so subtracting the mean of ascent and descent centres the text's
		// height on the middle line.
		float baseline = center - (textPaint.ascent() + textPaint.descent()) / 2;
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = wrap(index);
			} else if (index < 0 || index >= count) {
				continue;
			}
			// Row i sits i item heights from the centre, shifted by scrollingOffset.
			canvas.drawText(adapter.getItem(index), getWidth() / 2, baseline + i * itemHeight + scrollingOffset, textPaint);
		}
	}
}
