package com.billy.elevator.ui.base;

import android.app.Activity;
import android.view.View;

import com.billy.elevator.R;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

	/**
	 * The back button of the shared title bar finishes this screen. Call after setContentView.
	 */
	protected void initBackBtn() {
		findViewById(R.id.forth_title_bar_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
