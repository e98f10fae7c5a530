/*
 * Offers seven language options whose effect depends on the integer "type" extra. With type 2 each
 * option calls LanguageHelper.setLanguage with its own numeric id and reopens the main tab screen;
 * with type 1 it sends an SMS through SmsSender, pairing AppState.lookupCode(n) with the same n,
 * where n runs from 18 to 24 across the options. Any other type makes the options do nothing.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.LanguageHelper;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.ui.base.BaseActivity;

public class LanguageSettingActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Replaced in onCreate, where a missing extra yields 1, so this -1 holds only before onCreate
	 * runs.
	 */
	private int type = -1;
	
// 私有方法	
	
	private void initVal(){
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.more_language_setting_cn);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_en);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_dy);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_fy);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_ptyy);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_ey);
		rl.setOnClickListener(this);
		rl = (RelativeLayout) findViewById(R.id.more_language_setting_xbyy);
		rl.setOnClickListener(this);
	}
		
	/**
	 * 语言切换为中文
	 */
	private void languageChangeCn() {
		// Each option pairs a local id with an SMS index, here 2 and 19; the two numbers follow
		// different orders across options (English is 1 and 18, German 7 and 20), so edit them as
		// pairs.
		if (type == 2) {
			LanguageHelper.setLanguage(this, 2);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			// The same index goes to lookupCode and to sendSms, so both must change together.
			SmsSender.sendSms(AppState.lookupCode(19), 19);
		}
	}
		
	/**
	 * 语言切换为英文
	 */
	private void languageChangeEn() {
		if (type == 2) {
			LanguageHelper.setLanguage(this, 1);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(18), 18);
		}
	}

	/**
	 * 语言切换为德语
	 */
	private void changeDy(){
		if (type == 2) {
			LanguageHelper.setLanguage(this, 7);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(20), 20);
		}
	}
	
	/**
	 * 语言切换为法语
	 */
	public void changeFy(){
		if (type == 2) {
			LanguageHelper.setLanguage(this, 3);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(21), 21);
		}
	}
	
	/**
	 * 语言切换为葡萄牙语
	 */
	public void changePtyy(){
		if (type == 2) {
			LanguageHelper.setLanguage(this, 4);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(22), 22);
		}
	}
	
	/**
	 * 语言切换为俄语
	 */
	public void changeEy(){
		if (type == 2) {
			LanguageHelper.setLanguage(this, 5);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(23), 23);
		}
	}
	
	/**
	 * 语言切换为西班牙语
	 */
	public void changeXbyy(){
		if (type == 2) {
			LanguageHelper.setLanguage(this, 6);
			Navigator.openMainTab(this);
		}else if (type == 1) {
			SmsSender.sendSms(AppState.lookupCode(24), 24);
		}
	}
	
// 实现基类
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_language_setting_layout);
		super.initBackBtn();
		initVal();
		// Clicks can only arrive after onCreate returns, so reading type after the listeners are
		// attached is still in time.
		type = getIntent().getIntExtra("type", 1);
		// AppState is given this activity as its context before any option can be clicked.
		AppState.setAppContext(this);
	}
	
// 实现接口

	/**
	 * 各个语言选项的点击事件处理函数
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.more_language_setting_cn:{
			languageChangeCn();
			break;
		}
		
		case R.id.more_language_setting_en:{
			languageChangeEn();
			break;
		}
		
		case R.id.more_language_setting_dy:{
			changeDy();
			break;
		}
		
		case R.id.more_language_setting_fy:{
			changeFy();
			break;
		}
		
		case R.id.more_language_setting_ptyy:{
			changePtyy();
			break;
		}
		
		case R.id.more_language_setting_ey:{
			changeEy();
			break;
		}
		
		case R.id.more_language_setting_xbyy:{
			changeXbyy();
			break;
		}

		
		default:
			break;
		}
	}
}
