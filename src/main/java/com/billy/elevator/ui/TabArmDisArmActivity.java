/*
 * Shows the main control tab, where each of six buttons sends one fixed SMS command: disarm uses
 * code 1, out arm 2, home arm 3, settings query 4, callback 5 and talk 6. Every helper passes the
 * same number both to AppState.lookupCode for the text and to SmsSender.sendSms as its second
 * argument. The click handler traces entry before sending.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.billy.elevator.R;
import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.base.BaseTabActivity;

public class TabArmDisArmActivity extends BaseTabActivity implements View.OnClickListener {
	private final String TAG = TabArmDisArmActivity.class.getSimpleName();
	
	private Handler handler = null;
	
	private void buttonDisArmClick(){
		SmsSender.sendSms(AppState.lookupCode(1), 1);
	}
	private void buttonHomeArmClick(){
		SmsSender.sendSms(AppState.lookupCode(3), 3);
	}
	private void buttonOutArmClick(){
		SmsSender.sendSms(AppState.lookupCode(2), 2);
	}
	
	private void callBackClick(){
		SmsSender.sendSms(AppState.lookupCode(5), 5);
	}
	private void initVal(){
		// Every id registered here must also appear as a case in onClick, or its clicks are
		// ignored.
		findViewById(R.id.firstpage_disarm).setOnClickListener(this);
		findViewById(R.id.firstpage_out_arm).setOnClickListener(this);
		findViewById(R.id.firstpage_home_arm).setOnClickListener(this);
		findViewById(R.id.firstpage_search_setting).setOnClickListener(this);
		findViewById(R.id.firstpage_callback).setOnClickListener(this);
		findViewById(R.id.firstpage_talk).setOnClickListener(this);
	}
	private void searchSettingClick(){
	    SmsSender.sendSms(AppState.lookupCode(4), 4);
	    
	}
	private void talkClick() {
		SmsSender.sendSms(AppState.lookupCode(6), 6);
	}
	@Override
	public void onClick(View v) {
		// Clicks from views whose ids are not among the six fall to default and send nothing.
		switch (v.getId()) {
		case R.id.firstpage_disarm:
			ToastUtil.traceEnter();
			buttonDisArmClick();
			break;
		case R.id.firstpage_out_arm:
			ToastUtil.traceEnter();
			buttonOutArmClick();
			break;
		case R.id.firstpage_home_arm:
			ToastUtil.traceEnter();
			buttonHomeArmClick();
			break;
		case R.id.firstpage_search_setting:
			ToastUtil.traceEnter();
			searchSettingClick();
			break;

		case R.id.firstpage_callback:
			ToastUtil.traceEnter();
			callBackClick();
			break;
		case R.id.firstpage_talk:
			ToastUtil.traceEnter();
			talkClick();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_armdisarm_layout);
		initVal();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the base teardown, the handler field is unregistered from ListenerHub's shared
		// instance.
		ListenerHub.getInstance().removeHandler(handler);
	}


}
