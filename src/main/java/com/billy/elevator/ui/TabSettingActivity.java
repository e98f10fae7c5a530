/*
 * Shows the settings tab, where each of six rows opens a settings screen after tracing the click.
 * The alarm number row goes through Navigator, while the delay, timed arm, host name, wired
 * learning and ring rows start their activities with explicit intents. The clock arm row opens
 * SettingTimeArmAcitivity and the area name row opens SettingHostNameActivity.
 */
package com.billy.elevator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.billy.elevator.R;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.base.BaseTabActivity;

public class TabSettingActivity extends BaseTabActivity implements View.OnClickListener {
	private final String TAG = TabSettingActivity.class.getSimpleName();

	private void initVal() {
        addTextViewListener(R.id.secondpage_alarm_number);
		addTextViewListener(R.id.secondpage_delaytime);
		addTextViewListener(R.id.secondpage_clock_arm);
		addTextViewListener(R.id.secondpage_arm_areaname);
		addTextViewListener(R.id.secondpage_wireline_learn);
		addTextViewListener(R.id.secondpage_ring);
	}
    /**
     * The id must name a view in tab_setting_layout.
     */
    private void addTextViewListener(int resId){
        // If the id is missing from the current layout, findViewById returns null and this line
        // throws NullPointerException, so initVal must run after setContentView.
        findViewById(resId).setOnClickListener(this);
    }
	private void alarmNumManage() {

		Navigator.openAlarmNumSettings(TabSettingActivity.this);

	}
	private void setDelay(){
		startActivity(new Intent(TabSettingActivity.this,SettingDelayActivity.class));
	}
	private void setHostName(){
		startActivity(new Intent(this, SettingHostNameActivity.class));
	}
	private void setRing(){
		startActivity(new Intent(this, SettingRingActivity.class));
	}
	private void setTimeArm(){
		startActivity(new Intent(this, SettingTimeArmAcitivity.class));
	}
	private void setWireLineLearn(){
		startActivity(new Intent(this, SettingLearnActivity.class));
	}
	@Override
	public void onClick(View v) {
		// Ids not handled here fall to default and open nothing, so a row added to initVal needs a
		// matching case.
		switch (v.getId()) {
		case R.id.secondpage_alarm_number:
			ToastUtil.traceEnter();
			alarmNumManage();
			break;

		case R.id.secondpage_delaytime:
			ToastUtil.traceEnter();
			setDelay();
			break;

		case R.id.secondpage_clock_arm:
			ToastUtil.traceEnter();
			setTimeArm();
			break;
		case R.id.secondpage_arm_areaname:
			ToastUtil.traceEnter();
			setHostName();
			break;
		case R.id.secondpage_wireline_learn:
			ToastUtil.traceEnter();
			setWireLineLearn();
			break;
		case R.id.secondpage_ring:
			ToastUtil.traceEnter();
			setRing();
			break;

		
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_setting_layout);
		initVal();
	}

}
