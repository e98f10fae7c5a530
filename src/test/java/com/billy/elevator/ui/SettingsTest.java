/*
 * Opens each settings screen from a fresh MTabActivity2 by tapping its row and building the
 * activity that the tap started. Then it types, taps and checks either the text sent to the picked
 * panel, or the toast or dialog and that no SMS went out. reset clears the last SMS and AppState's
 * queue before each test, so lastSms and pollItem see only this test's work.
 */
package com.billy.elevator.ui;

import static com.billy.elevator.TestSupport.click;
import static com.billy.elevator.TestSupport.lastSms;
import static com.billy.elevator.TestSupport.next;
import static com.billy.elevator.TestSupport.sentToPanel;
import static com.billy.elevator.TestSupport.toast;
import static com.billy.elevator.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.billy.elevator.R;
import com.billy.elevator.TestSupport;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.ui2.MTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Jobs 9 to 13: each settings screen, opened from the main screen's second page, sends the command
 * that it builds; wrong input gives its toast or dialog and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private MTabActivity2 main;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// A new main screen for every test, so no screen state carries over.
		main = Robolectric.buildActivity(MTabActivity2.class).setup().get();
	}

	private <T extends Activity> T open(int row, Class<T> type) {
		click(main, row);
		// next asserts the started activity's class, so a row that opens the wrong screen fails
		// here.
		return next(main, type);
	}

	/**
	 * A choice button is shown pressed 100 ms after its click.
	 */
	private void choose(Activity screen, int id) {
		click(screen, id);
		// idle runs only tasks due now; idleFor moves the clock forward so the delayed task runs
		// too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void alarmNumbersSendCallAndSmsLists() {
		SettingAlarmNumActivity screen = open(R.id.secondpage_alarm_number, SettingAlarmNumActivity.class);
		type(screen, R.id.alarm_number_edittext1, "111");
		type(screen, R.id.alarm_number_edittext3, "333");
		// Each list text has five numbered slots, and a typed number shows only in the slots these
		// taps marked.
		click(screen, R.id.alarm_number_btn_call1);
		click(screen, R.id.alarm_number_btn_call3);
		click(screen, R.id.alarm_number_btn_sure);
		assertEquals("CALL:\n1.111\n2.\n3.333\n4.\n5.\n", sentToPanel());
		// After these taps row 3 counts for SMS, and row 1 no longer appears even though 111 is
		// still typed.
		click(screen, R.id.alarm_number_btn_call3);
		click(screen, R.id.alarm_number_btn_msg3);
		click(screen, R.id.alarm_number_btn_sure);
		assertEquals("SMS:\n1.\n2.\n3.333\n4.\n5.\n", sentToPanel());
		click(screen, R.id.alarm_number_btn_search_call_number);
		assertEquals("6", sentToPanel());
		click(screen, R.id.alarm_number_btn_search_msg_number);
		assertEquals("7", sentToPanel());
	}

	@Test
	public void alarmNumbersAllEmptyShowsADialog() {
		SettingAlarmNumActivity screen = open(R.id.secondpage_alarm_number, SettingAlarmNumActivity.class);
		click(screen, R.id.alarm_number_btn_call1);
		// Call 1 is marked but no number is typed, so the screen shows the dialog instead of
		// sending.
		click(screen, R.id.alarm_number_btn_sure);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enter at least one number", shadowOf(dialog).getTitle().toString());
		assertNull(lastSms());
	}

	@Test
	public void delaysSendEntryAndHostDelay() {
		SettingDelayActivity screen = open(R.id.secondpage_delaytime, SettingDelayActivity.class);
		type(screen, R.id.setting_delay_edit1, "30");
		click(screen, R.id.setting_delay_btn1);
		// The sent text is the typed value after a fixed prefix: 30 goes as 930, and for the
		// second field 300 goes as 10300.
		assertEquals("930", sentToPanel());
		type(screen, R.id.setting_delay_edit2, "300");
		click(screen, R.id.setting_delay_btn2);
		assertEquals("10300", sentToPanel());
	}

	@Test
	public void delaysRejectOutOfRangeAndText() {
		SettingDelayActivity screen = open(R.id.secondpage_delaytime, SettingDelayActivity.class);
		// 301 is one past the allowed top, and abc is not a number; both end in a toast and no
		// SMS.
		type(screen, R.id.setting_delay_edit1, "301");
		click(screen, R.id.setting_delay_btn1);
		assertEquals("The delay must be from 0 to 300", toast());
		type(screen, R.id.setting_delay_edit2, "abc");
		click(screen, R.id.setting_delay_btn2);
		assertEquals("Enter the delay as a number", toast());
		assertNull(lastSms());
	}

	private void pickTime(SettingTimeArmAcitivity screen, int field, int hour, int minute) {
		click(screen, field);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime sets the dialog as a user would, OK hands the time to the screen's listener,
		// and idle runs whatever that posts.
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	@Test
	public void timedArmSendsOnWithTimesAndOff() {
		SettingTimeArmAcitivity screen = open(R.id.secondpage_clock_arm, SettingTimeArmAcitivity.class);
		choose(screen, R.id.setting_time_btn_kai);
		pickTime(screen, R.id.setting_time_textview_arm, 8, 30);
		pickTime(screen, R.id.setting_time_textview_disarm, 18, 5);
		click(screen, R.id.setting_time_arm_btn_sure);
		// Each time is carried as four zero-padded digits, 8:30 as 0830 and 18:05 as 1805.
		assertEquals("12108301805", sentToPanel());
		choose(screen, R.id.setting_time_btn_guan);
		click(screen, R.id.setting_time_arm_btn_sure);
		// Off sends the same length, with every character after the first two a zero.
		assertEquals("12000000000", sentToPanel());
	}

	@Test
	public void timedArmNeedsAChoiceAndBothTimes() {
		SettingTimeArmAcitivity screen = open(R.id.secondpage_clock_arm, SettingTimeArmAcitivity.class);
		// The on/off choice is checked before the times.
		click(screen, R.id.setting_time_arm_btn_sure);
		assertEquals("Choose on or off first", toast());
		choose(screen, R.id.setting_time_btn_kai);
		pickTime(screen, R.id.setting_time_textview_arm, 8, 30);
		click(screen, R.id.setting_time_arm_btn_sure);
		// Only the arm time was picked here, so the disarm time is missing.
		assertEquals("Set both the arm and the disarm time", toast());
		assertNull(lastSms());
	}

	@Test
	public void zoneNamesSendOneSmsPerFilledField() {
		SettingHostNameActivity screen = open(R.id.secondpage_arm_areaname, SettingHostNameActivity.class);
		type(screen, R.id.set_host_name_edit1, "Hall");
		type(screen, R.id.set_host_name_edit3, "Gate");
		// A field of spaces counts as empty. Gate's text is the last SMS, and the queue then holds
		// exactly two items with code 11, one for each filled field.
		type(screen, R.id.set_host_name_edit5, "  ");
		click(screen, R.id.set_host_name_btn_sure);
		assertEquals("53Gate", sentToPanel());
		assertEquals(11, AppState.pollItem().getCode());
		assertEquals(11, AppState.pollItem().getCode());
		assertNull(AppState.pollItem());
	}

	@Test
	public void learningSendsOneAllAndDeleteAll() {
		SettingLearnActivity screen = open(R.id.secondpage_wireline_learn, SettingLearnActivity.class);
		// The mode chosen before a learn-one tap changes the text: learn with 7 gives 8107, and
		// delete with 23 gives 8023.
		choose(screen, R.id.setting_learn_btn_learn);
		type(screen, R.id.setting_learn_edit, "7");
		click(screen, R.id.setting_learn_btn_learn_one);
		assertEquals("8107", sentToPanel());
		choose(screen, R.id.setting_learn_btn_delete);
		type(screen, R.id.setting_learn_edit, "23");
		click(screen, R.id.setting_learn_btn_learn_one);
		assertEquals("8023", sentToPanel());
		click(screen, R.id.setting_learn_btn_learn_more);
		assertEquals("80", sentToPanel());
		click(screen, R.id.setting_learn_btn_del_all);
		// Delete-all sends only after the dialog's positive button is pressed and the looper
		// idles.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals("8", sentToPanel());
	}

	@Test
	public void learningRejectsNoChoiceTextAndOutOfRange() {
		SettingLearnActivity screen = open(R.id.secondpage_wireline_learn, SettingLearnActivity.class);
		// With no mode chosen, a typed number alone is refused.
		type(screen, R.id.setting_learn_edit, "7");
		click(screen, R.id.setting_learn_btn_learn_one);
		assertEquals("Choose learn or delete first", toast());
		choose(screen, R.id.setting_learn_btn_learn);
		type(screen, R.id.setting_learn_edit, "x");
		click(screen, R.id.setting_learn_btn_learn_one);
		assertEquals("Enter a detector number", toast());
		// 51 is one above the allowed top of 50.
		type(screen, R.id.setting_learn_edit, "51");
		click(screen, R.id.setting_learn_btn_learn_one);
		assertEquals("The detector number must be from 1 to 50", toast());
		click(screen, R.id.setting_learn_btn_del_all);
		// Cancelling the delete-all dialog sends nothing, and none of the refused inputs above
		// sent an SMS either.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertNull(lastSms());
	}
}
