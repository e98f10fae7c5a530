package com.billy.elevator.ui.base;

import android.app.Activity;

/**
 * Base of the activities that MTabActivity shows as its tabs.
 */
public class BaseTabActivity extends Activity {
}
