/*
 * Inflates the settings tab and routes clicks on its six entries to other screens. onClick matches
 * the view id and calls ToastUtil.traceEnter. It then either hands off to Navigator for alarm
 * numbers or starts one of five setting activities with an explicit Intent built on mContext. init
 * must inflate, then set mContext and mView, then register listeners, because the listeners and
 * handlers read those fields.
 */
package com.billy.elevator.ui2.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.elevator.R;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.SettingDelayActivity;
import com.billy.elevator.ui.SettingHostNameActivity;
import com.billy.elevator.ui.SettingLearnActivity;
import com.billy.elevator.ui.SettingRingActivity;
import com.billy.elevator.ui.SettingTimeArmAcitivity;

public class ViewSecond extends LinearLayout implements View.OnClickListener {

	private final String TAG = "ViewSecond";
	private Context mContext;
	private View mView = null;

	public ViewSecond(Context context) {
		super(context);
		init();
	}

	public ViewSecond(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ViewSecond(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Throws NullPointerException if the id is absent from the inflated layout.
	 */
	private void addTextViewListener(int id) {
		mView.findViewById(id).setOnClickListener(this);
	}

	private void alarmNumManage() {
		// Alarm-number management is the only entry that goes through Navigator rather than a
		// direct Intent.
		Navigator.openAlarmNumSettings(mContext);
	}

	private void init() {
		// getContext() is used here because mContext is not assigned until the next line.
		LayoutInflater.from(getContext()).inflate(R.layout.tab_setting_layout, this, true);
		mContext = getContext();
		mView = this;
		initLayout();
	}

	private void initLayout() {
		// These ids must match the cases in onClick. An id added in only one place either gets no
		// listener or falls through to default.
		addTextViewListener(R.id.secondpage_alarm_number);
		addTextViewListener(R.id.secondpage_delaytime);
		addTextViewListener(R.id.secondpage_clock_arm);
		addTextViewListener(R.id.secondpage_arm_areaname);
		addTextViewListener(R.id.secondpage_wireline_learn);
		addTextViewListener(R.id.secondpage_ring);
	}

	private void setDelay() {
		// A plain startActivity like this expects mContext to be an Activity, because a
		// non-Activity context needs a new-task flag to launch.
		Intent intent = new Intent(mContext, SettingDelayActivity.class);
		mContext.startActivity(intent);
	}

	private void setHostName() {
		Intent intent = new Intent(mContext, SettingHostNameActivity.class);
		mContext.startActivity(intent);
	}

	private void setRing() {
		Intent intent = new Intent(mContext, SettingRingActivity.class);
		mContext.startActivity(intent);
	}

	private void setTimeArm() {
		Intent intent = new Intent(mContext, SettingTimeArmAcitivity.class);
		mContext.startActivity(intent);
	}

	private void setWireLineLearn() {
		Intent intent = new Intent(mContext, SettingLearnActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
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
}
