/*
 * Launches the app's launcher activity twice within one test and checks where each launch leads.
 * launch builds the activity named by the package's launch intent, advances the main looper's
 * clock, and returns the intent that activity started. The first launch must open
 * LanguageSettingActivity with type 2 and broadcast a shortcut install. The second must open
 * EditMacActivity instead.
 */
package com.billy.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job 1: the launcher activity waits two seconds, then opens the app-language screen on the first
 * run and the panel list on later runs. Each run prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static Intent launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.billy.elevator");
		// The class comes from the manifest's launch intent, so the test follows whichever
		// activity is the launcher.
		Class<? extends Activity> splash = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(splash, intent).setup().get();
		System.out.println("Launched " + splash.getSimpleName());
		// Nothing may start within 1900 ms and something must start in the next 100 ms, pinning
		// the start between 1.9 and 2 seconds after setup.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(activity).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("Reached " + next.getComponent().getShortClassName());
		return next;
	}

	@Test
	public void firstRunOpensAppLanguageLaterRunsOpenPanelList() throws Exception {
		Intent first = launch();
		assertEquals("com.billy.elevator.ui.LanguageSettingActivity", first.getComponent().getClassName());
		assertEquals(2, first.getIntExtra("type", -1));
		boolean shortcut = false;
		// The shortcut broadcast may sit among others, so every sent intent is checked.
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			shortcut |= "com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction());
		}
		assertTrue(shortcut);

		assertEquals("com.billy.elevator.ui.EditMacActivity", launch().getComponent().getClassName());
	}
}
