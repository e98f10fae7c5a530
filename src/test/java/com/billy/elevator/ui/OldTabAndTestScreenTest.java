/*
 * Runs the tab screen MTabActivity and TestActivity under Robolectric, using the shadow classes
 * below. The tab test taps the first tab's disarm button, checks the SMS and the toast after a
 * reported success, then switches tabs through the radio buttons. The TestActivity tests type a
 * number and text and check the refusals, the SMS and the failure toast. The last test taps three
 * buttons and expects the started panel list to show Hello World!! first.
 */
package com.billy.elevator.ui;

import static com.billy.elevator.TestSupport.click;
import static com.billy.elevator.TestSupport.lastSms;
import static com.billy.elevator.TestSupport.reportSent;
import static com.billy.elevator.TestSupport.sentToPanel;
import static com.billy.elevator.TestSupport.toast;
import static com.billy.elevator.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Jobs 17 and 18: the old tab screen and the test screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OldTabAndTestScreenTest.RealTabHost.class, OldTabAndTestScreenTest.RealTabSpec.class,
		OldTabAndTestScreenTest.RealActivityGroup.class, OldTabAndTestScreenTest.RealTabActivity.class,
		OldTabAndTestScreenTest.NoSandbox.class})
public class OldTabAndTestScreenTest {

	/* Robolectric's own shadows fake a TabHost and start no tab activity; these let the real ones run. */

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	// A shadow with no Implementation methods leaves every call to the real TabSpec code.
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Extending ShadowActivity keeps its record of started activities for these activity
	// subclasses.
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	// Extends RealActivityGroup just as TabActivity extends ActivityGroup.
	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	// The class is not in the public SDK, so it is named by string; answering false for every
	// intent keeps each activity start off the SDK sandbox path.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Picks the panel that sentToPanel checks and clears the last SMS, so lastSms is null
		// until this test sends one.
		TestSupport.reset();
	}

	@Test
	public void tabScreenOpensOnArmingAndRadioButtonsSwitchTabs() throws Exception {
		MTabActivity tabs = Robolectric.buildActivity(MTabActivity.class).setup().get();
		TabHost host = tabs.getTabHost();
		// A_TAB is shown at start; the disarm button is looked up in that tab's own view, not in
		// the activity's.
		assertEquals("A_TAB", host.getCurrentTabTag());
		host.getCurrentView().findViewById(R.id.firstpage_disarm).performClick();
		assertEquals("0", sentToPanel());
		// Success is reported through the SMS's sent intent before the toast is checked.
		reportSent(Activity.RESULT_OK);
		assertEquals("Disarm发送成功!", toast());

		// Each check finds a view from the newly shown tab's layout, proving the tab content
		// changed, not just the tag.
		click(tabs, R.id.radio_button2);
		assertEquals("C_TAB", host.getCurrentTabTag());
		assertNotNull(host.getCurrentView().findViewById(R.id.secondpage_alarm_number));
		click(tabs, R.id.radio_button3);
		assertEquals("D_TAB", host.getCurrentTabTag());
		assertNotNull(host.getCurrentView().findViewById(R.id.tab_more_rela_about_us));
	}

	@Test
	public void testScreenSendsTypedSmsAfterChecks() throws Exception {
		TestActivity test = Robolectric.setupActivity(TestActivity.class);
		// The checks run in order, empty number first and then empty text, and neither sends an
		// SMS.
		click(test, R.id.button5);
		assertEquals("号码为空!", toast());
		type(test, R.id.edittext_telnumber, "5550123");
		click(test, R.id.button5);
		assertEquals("发送短信为空!", toast());
		assertNull(lastSms());
		type(test, R.id.edittext_content, "hello panel");
		click(test, R.id.button5);
		assertEquals("5550123", lastSms().getDestinationAddress());
		assertEquals("hello panel", lastSms().getText());
		// RESULT_ERROR_NULL_PDU is 3, the code that the failure toast shows.
		reportSent(SmsManager.RESULT_ERROR_NULL_PDU);
		assertEquals("发送短信失败! result code:3", toast());
	}

	@Test
	public void testPanelIsStoredAndListed() {
		TestActivity test = Robolectric.setupActivity(TestActivity.class);
		click(test, R.id.button3);
		click(test, R.id.button4);
		click(test, R.id.button6);
		EditMacActivity list = TestSupport.next(test, EditMacActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.edit_mac_listview);
		// The adapter builds row 0 directly, with no layout pass of the ListView needed.
		assertEquals("Hello World!!", ((TextView) rows.getAdapter().getView(0, null, rows)
				.findViewById(R.id.number_list_item_name)).getText().toString());
	}
}
