/*
 * Robolectric tests that open the ring settings screen from the main tab activity and turn its
 * time wheel with synthetic touch drags. They run the main looper until the wheel's animation
 * ends, then check the selected item, the listener callbacks and the text sent to the panel. Each
 * test gets freshly reset support state and a new screen, so it starts from the wheel's starting
 * item. A drag must be followed by settle before getCurrentItem is read, because snapping and
 * flinging finish as looper work.
 */
package com.billy.elevator.ui.component;

import static com.billy.elevator.TestSupport.click;
import static com.billy.elevator.TestSupport.next;
import static com.billy.elevator.TestSupport.sentToPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.billy.elevator.R;
import com.billy.elevator.TestSupport;
import com.billy.elevator.ui.SettingRingActivity;
import com.billy.elevator.ui2.MTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Job 14: the siren-time wheel is turned by a drag and OK sends its index; then the wheel's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SirenWheelTest {

	/** One item's height at the test screen's density. */
	private static final int ITEM = 40;

	private SettingRingActivity screen;
	private WheelView wheel;
	private final StringBuilder heard = new StringBuilder();

	@Before
	public void setUp() throws Exception {
		// Reset comes before the activity is built, so the new screen and the checks below start
		// from fresh shared test state.
		TestSupport.reset();
		MTabActivity2 main = Robolectric.buildActivity(MTabActivity2.class).setup().get();
		click(main, R.id.secondpage_ring);
		screen = next(main, SettingRingActivity.class);
		wheel = (WheelView) screen.findViewById(R.id.setting_ring_time);
	}

	/**
	 * A finger moves dy pixels (up when negative) in the given time, then lifts.
	 */
	private void drag(int dy, long millis) {
		long start = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, 100, 0));
		// One move event per 4 pixels, with timestamps spread evenly over millis; dy = -80 gives
		// 20 moves 4 px apart, while a |dy| under 4 gives 0 steps and skips the loop, so there is
		// no division by zero.
		int steps = Math.abs(dy) / 4;
		for (int i = 1; i <= steps; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + millis * i / steps,
					MotionEvent.ACTION_MOVE, 50, 100 + dy * i / steps, 0));
		}
		// A drag over 200 ms lifts 300 ms after its last move, so the finger rests before release;
		// 800 gives an up at start + 1100, while 60 lifts at start + 60, right on the last move.
		long end = start + millis + (millis > 200 ? 300 : 0);
		wheel.dispatchTouchEvent(MotionEvent.obtain(start, end, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
	}

	/**
	 * Lets time pass, frame by frame, until the wheel's animation is over.
	 */
	private void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// One task per 16 ms frame, capped at 500 frames (8 s of virtual time) so a wheel that
		// never idles cannot hang the test; idleFor then runs anything still delayed.
		for (int i = 0; i < 500 && !looper.isIdle(); i++) {
			looper.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
		}
		looper.idleFor(Duration.ofSeconds(1));
	}

	/**
	 * Each callback appends a word to heard, so tests compare the order of events as one string,
	 * one "change " per onScrollIdle.
	 */
	private void listen() {
		wheel.addChangingListener(new WheelChangeListener() {
			@Override
			public void onScrollIdle() {
				heard.append("change ");
			}
		});
		wheel.addScrollingListener(new WheelScrollListener() {
			@Override
			public void onScrollStarted() {
				heard.append("start ");
			}

			@Override
			public void onScrollStopped() {
				heard.append("stop");
			}
		});
	}

	@Test
	public void dragTheTimeWheelAndSendIt() {
		// Two items up, slowly, lands on index 2, and OK sends exactly the text checked below.
		drag(-2 * ITEM, 800);
		settle();
		assertEquals(2, wheel.getCurrentItem());
		click(screen, R.id.setting_ring_btn_sure);
		assertEquals("112", sentToPanel());
	}

	@Test
	public void listenersHearTheDragAndEachChange() {
		listen();
		drag(-2 * ITEM, 800);
		settle();
		// One start, one change for each of the two items passed, one stop.
		assertEquals("start change change stop", heard.toString());
	}

	@Test
	public void theWheelWrapsAroundWhenCyclic() {
		// One item down from the start wraps to index 10, and one item up wraps back to 0.
		drag(ITEM, 800);
		settle();
		assertEquals(10, wheel.getCurrentItem());
		drag(-ITEM, 800);
		settle();
		assertEquals(0, wheel.getCurrentItem());
	}

	@Test
	public void aReleaseBetweenItemsSnapsToTheNearer() {
		// 1¾ items snaps forward to 2; a later quarter-item drag from 2 snaps back to 2.
		drag(-(ITEM + ITEM * 3 / 4), 800);
		settle();
		assertEquals(2, wheel.getCurrentItem());
		drag(-(ITEM / 4), 800);
		settle();
		assertEquals(2, wheel.getCurrentItem());
	}

	@Test
	public void aFlingTurnsOnAndStopsOnAnItem() {
		listen();
		// 120 px in 60 ms with no rest before lifting, so the release is fast.
		drag(-3 * ITEM, 60);
		settle();
		// The finger moved three items; the fling carries the wheel further, then it stops.
		assertTrue(heard.toString(), heard.toString().matches("start (change ){4,}stop"));
	}
}
