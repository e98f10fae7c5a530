/*
 * Robolectric tests of the three-page main tab activity: the pages and their indicator, the codes
 * sent by the arm page buttons, toasts for SMS send results, and the More page's language,
 * panel-detail and about screens, plus restarting to the splash. Each test starts with TestSupport
 * reset and a fully set-up MTabActivity2. Clicks go through TestSupport.click, started screens are
 * fetched with next, and sentToPanel, reportSent and toast read or drive what the app sends.
 */
package com.billy.elevator.ui2.view;

import static com.billy.elevator.TestSupport.click;
import static com.billy.elevator.TestSupport.next;
import static com.billy.elevator.TestSupport.reportSent;
import static com.billy.elevator.TestSupport.sentToPanel;
import static com.billy.elevator.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.TestSupport;
import com.billy.elevator.control.LanguageHelper;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.ui.AboutActivity;
import com.billy.elevator.ui.AddMacNumberActivity;
import com.billy.elevator.ui.LanguageSettingActivity;
import com.billy.elevator.ui.SettingDelayActivity;
import com.billy.elevator.ui.SplashActivity;
import com.billy.elevator.ui2.MTabActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 6, 7, 8, 15, 16 and 19: the main screen, its commands, their send results and the More page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private MTabActivity2 main;

	@Before
	public void openMain() throws Exception {
		TestSupport.reset();
		main = Robolectric.buildActivity(MTabActivity2.class).setup().get();
	}

	/**
	 * A swipe to the page; the pager holds only the pages next to the one shown.
	 */
	private void showPage(int page) {
		((ViewPager) main.findViewById(R.id.viewflow)).setCurrentItem(page);
		// Idling lets the pager build the newly shown page, so views on page 2 can be found only
		// after this.
		TestSupport.idle();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void threePagesAndTheIndicatorFollows() {
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewflow);
		CircleIndicator indicator = (CircleIndicator) main.findViewById(R.id.viewflowindic);
		assertEquals(3, pager.getAdapter().getCount());
		// Each button sits one layout below its page view, so its grandparent identifies which
		// page holds it.
		assertTrue(main.findViewById(R.id.firstpage_disarm).getParent().getParent() instanceof ViewFirst);
		assertTrue(main.findViewById(R.id.secondpage_ring).getParent().getParent() instanceof ViewSecond);
		showPage(2);
		assertEquals(2, indicator.mIndex);
		assertTrue(main.findViewById(R.id.tab_more_rela_about_us).getParent().getParent() instanceof ViewThird);
	}

	@Test
	public void settingsPageInflatedFromALayoutOpensItsRows() {
		// Builds the settings page directly with an empty attribute set, the constructor used for
		// layout inflation, and checks that its delay row starts SettingDelayActivity from main.
		ViewSecond page = new ViewSecond(main, Robolectric.buildAttributeSet().build());
		page.findViewById(R.id.secondpage_delaytime).performClick();
		assertEquals(SettingDelayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachArmPageButtonSendsItsCode() {
		int[] ids = {R.id.firstpage_disarm, R.id.firstpage_out_arm, R.id.firstpage_home_arm,
				R.id.firstpage_search_setting, R.id.firstpage_callback, R.id.firstpage_talk};
		// Paired with ids by index; sentToPanel is checked after each single click.
		String[] codes = {"0", "1", "2", "??", "3", "4"};
		for (int i = 0; i < ids.length; i++) {
			click(main, ids[i]);
			assertEquals(codes[i], sentToPanel());
		}
	}

	@Test
	public void sendResultsAreToastedWithTheOldestCommand() throws Exception {
		// Two commands wait for results, and each report answers the oldest: OK names Disarm, then
		// RESULT_ERROR_RADIO_OFF (2) names Home arm, and a third report, with both already
		// answered, gives the generic text with RESULT_ERROR_NO_SERVICE (4).
		click(main, R.id.firstpage_disarm);
		click(main, R.id.firstpage_home_arm);
		reportSent(Activity.RESULT_OK);
		assertEquals("Disarm sent", toast());
		reportSent(SmsManager.RESULT_ERROR_RADIO_OFF);
		assertEquals("Home arm sending failed result code:2", toast());
		reportSent(SmsManager.RESULT_ERROR_NO_SERVICE);
		assertEquals("SMS sending failed result code:4", toast());
	}

	@Test
	public void morePageLanguagesAndPanelDetails() {
		showPage(2);
		// The same LanguageSettingActivity serves two rows: from this row its choices send codes
		// to the panel.
		click(main, R.id.tab_more_language_setting);
		LanguageSettingActivity panelLanguage = next(main, LanguageSettingActivity.class);
		click(panelLanguage, R.id.more_language_setting_cn);
		assertEquals("0086", sentToPanel());
		click(panelLanguage, R.id.more_language_setting_xbyy);
		assertEquals("0034", sentToPanel());

		// From the app language row, choosing Chinese stores type 2 and opens a new main screen
		// whose labels are in Chinese.
		click(main, R.id.tab_more_setting_app_language);
		LanguageSettingActivity appLanguage = next(main, LanguageSettingActivity.class);
		click(appLanguage, R.id.more_language_setting_cn);
		assertEquals(2, LanguageHelper.getLanguageType(appLanguage));
		MTabActivity2 reopened = next(appLanguage, MTabActivity2.class);
		assertEquals("撤防", text(reopened, R.id.firstpage_disarm));

		// Panel details open read-only, showing the stored number and name, with the number field
		// disabled and the OK button gone.
		click(main, R.id.tab_more_search_mac_info);
		AddMacNumberActivity details = next(main, AddMacNumberActivity.class);
		assertEquals("5550100", text(details, R.id.add_mac_edittext_number));
		assertEquals("Home", text(details, R.id.add_mac_edittext_name));
		assertFalse(details.findViewById(R.id.add_mac_edittext_number).isEnabled());
		assertEquals(View.GONE, details.findViewById(R.id.add_mac_button_sure).getVisibility());
	}

	@Test
	public void aboutUsAndVersion() {
		showPage(2);
		click(main, R.id.tab_more_rela_about_us);
		AboutActivity us = next(main, AboutActivity.class);
		assertEquals("About us", text(us, R.id.forth_title_bar_title));
		assertEquals("示例公司 makes this SMS remote for its alarm panels.", text(us, R.id.contents));
		// Both rows open AboutActivity, each with its own text.
		click(main, R.id.tab_more_rela_about_version);
		AboutActivity version = next(main, AboutActivity.class);
		assertEquals("Version code 102, released 2015-1-20", text(version, R.id.contents));
	}

	@Test
	public void restartToSplashClosesTheMainScreen() {
		showPage(2);
		click(main, R.id.tab_more_rela_about_us);
		AboutActivity about = next(main, AboutActivity.class);
		// Called from the about screen, it finishes both that screen and the main screen below it
		// and starts SplashActivity; idling runs pending main-thread work before the checks.
		Navigator.restartToSplash(about);
		TestSupport.idle();
		assertTrue(main.isFinishing());
		assertTrue(about.isFinishing());
		assertEquals(SplashActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}
}
