package com.billy.elevator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.model.NumberEntry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * What the tests share: a clean start, a picked panel, the phone's side of an SMS send, and a
 * user's taps and typing.
 */
public final class TestSupport {

	public static final String PANEL_NUMBER = "5550100";

	/**
	 * The app keeps its handlers and queued commands in statics, which outlive a test; this drops
	 * them and picks a panel as the panel list would.
	 */
	public static void reset() throws Exception {
		Field instance = ListenerHub.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		while (AppState.pollItem() != null) {
		}
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		NumberEntry panel = new NumberEntry();
		panel.setName("Home");
		panel.setNumber(PANEL_NUMBER);
		AppState.current = panel;
	}

	public static ShadowSmsManager.TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/**
	 * The text of the last SMS, which must have gone to the picked panel.
	 */
	public static String sentToPanel() {
		assertEquals(PANEL_NUMBER, lastSms().getDestinationAddress());
		return lastSms().getText();
	}

	/**
	 * The phone's radio reports the last SMS's send result.
	 */
	public static void reportSent(int resultCode) throws Exception {
		lastSms().getSentIntent().send(RuntimeEnvironment.getApplication(), resultCode, null);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the screen that the given one started last, as the system would.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
