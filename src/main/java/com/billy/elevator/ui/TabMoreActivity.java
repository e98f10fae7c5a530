/*
 * Shows the More tab, where each of five rows opens another screen through Navigator after tracing
 * the click. The two language rows differ only in the mode they pass: 1 for languageSetting and 2
 * for appLanguageSetting, the same mode the splash screen uses on first run. The two about rows
 * likewise pass 1 and 2.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.view.View;

import com.billy.elevator.R;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.base.BaseTabActivity;

public class TabMoreActivity extends BaseTabActivity implements View.OnClickListener {
	private final String TAG = TabMoreActivity.class.getSimpleName();
	
	private void aboutUs() {
		Navigator.openAbout(TabMoreActivity.this, 1);
	}
	private void aboutVersion() {
		Navigator.openAbout(TabMoreActivity.this, 2);
	}
	private void appLanguageSetting() {
			Navigator.openLanguageSettings(TabMoreActivity.this, 2);
	}
	private void initVal(){
		findViewById(R.id.tab_more_language_setting).setOnClickListener(this);
		findViewById(R.id.tab_more_setting_app_language).setOnClickListener(this);
		findViewById(R.id.tab_more_search_mac_info).setOnClickListener(this);
		findViewById(R.id.tab_more_rela_about_us).setOnClickListener(this);
		findViewById(R.id.tab_more_rela_about_version).setOnClickListener(this);
	}
	private void languageSetting() {
		Navigator.openLanguageSettings(TabMoreActivity.this, 1);
	}
	private void searchMacInfo(){
		Navigator.openAddMacNumber(TabMoreActivity.this, -1, false);
	}
	@Override
	public void onClick(View v) {
		// The braces around each case only scope its statements. Each break sits after its block,
		// so every case ends there and none falls through.
		switch (v.getId()) {
		case R.id.tab_more_language_setting: {
			ToastUtil.traceEnter();
			languageSetting();
		}
			break;

		case R.id.tab_more_setting_app_language: {
			ToastUtil.traceEnter();
			appLanguageSetting();
		}
			break;

		case R.id.tab_more_search_mac_info: {
			ToastUtil.traceEnter();
			searchMacInfo();
		}
		break;

		case R.id.tab_more_rela_about_us: {
			ToastUtil.traceEnter();
			aboutUs();
		}
			break;

		case R.id.tab_more_rela_about_version: {
			ToastUtil.traceEnter();
			aboutVersion();
		}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_more_layout);
		initVal();
	}
	
}
