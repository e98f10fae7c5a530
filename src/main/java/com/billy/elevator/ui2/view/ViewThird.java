/*
 * Inflates the "more" tab and maps its five entries to Navigator calls. onClick matches the view
 * id and calls ToastUtil.traceEnter, then a helper passes mContext and a fixed argument on. The
 * two language entries share openLanguageSettings with 1 and 2, and the two about entries share
 * openAbout with 1 and 2.
 */
package com.billy.elevator.ui2.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.elevator.R;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.ToastUtil;

public class ViewThird extends LinearLayout implements View.OnClickListener {

	private final String TAG = "ViewThird";
	private Context mContext;
	private View mView;

	public ViewThird(Context context) {
		super(context);
		init();
	}

	public ViewThird(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViewThird(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void aboutUs() {
		Navigator.openAbout(mContext, 1);
	}

	private void aboutVersion() {
		Navigator.openAbout(mContext, 2);
	}

	private void appLanguageSetting() {
		// This opens the same Navigator call as languageSetting and differs only in its second
		// argument, 2 here against 1.
		Navigator.openLanguageSettings(mContext, 2);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.tab_more_layout, this, true);
		// Set after inflation and before initLayout, because every handler reads mContext.
		mContext = getContext();
		mView = this;
		initLayout();
	}

	private void initLayout() {
		mView.findViewById(R.id.tab_more_language_setting).setOnClickListener(this);
		mView.findViewById(R.id.tab_more_setting_app_language).setOnClickListener(this);
		mView.findViewById(R.id.tab_more_search_mac_info).setOnClickListener(this);
		mView.findViewById(R.id.tab_more_rela_about_us).setOnClickListener(this);
		mView.findViewById(R.id.tab_more_rela_about_version).setOnClickListener(this);
	}

	private void languageSetting() {
		Navigator.openLanguageSettings(mContext, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_more_language_setting:
			ToastUtil.traceEnter();
			languageSetting();
			break;
		case R.id.tab_more_setting_app_language:
			ToastUtil.traceEnter();
			appLanguageSetting();
			break;
		case R.id.tab_more_search_mac_info:
			ToastUtil.traceEnter();
			searchMacInfo();
			break;
		case R.id.tab_more_rela_about_us:
			ToastUtil.traceEnter();
			aboutUs();
			break;
		case R.id.tab_more_rela_about_version:
			ToastUtil.traceEnter();
			aboutVersion();
			break;
		default:
			break;
		}
	}

	private void searchMacInfo() {
		// The view's context must be an Activity, or this cast throws ClassCastException when the
		// entry is clicked.
		Navigator.openAddMacNumber((Activity) mContext, -1, false);
	}
}
