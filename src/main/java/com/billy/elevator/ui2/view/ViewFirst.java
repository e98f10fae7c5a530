/*
 * Inflates the arm/disarm tab into this LinearLayout and turns each of its six buttons into one
 * SMS command. onClick matches the clicked view's id, calls ToastUtil.traceEnter, and then a
 * helper sends the text AppState.lookupCode(n) through SmsSender with the same n. The indexes run
 * from 1 for disarm to 6 for talk.
 */
package com.billy.elevator.ui2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;

public class ViewFirst extends LinearLayout implements View.OnClickListener {

	private final String TAG = "ViewFirst";
	private Context mContext = null;
	private View mView = null;

	public ViewFirst(Context context) {
		super(context);
		// mContext must be set before init, because init inflates the layout with it.
		mContext = context;
		init();
	}

	public ViewFirst(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public ViewFirst(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void buttonDisArmClick() {
		// The same index goes to both lookupCode and sendSms, so the two agree in every helper.
		// Out arm uses 2, home arm 3 and search setting 4.
		SmsSender.sendSms(AppState.lookupCode(1), 1);
	}

	private void buttonHomeArmClick() {
		SmsSender.sendSms(AppState.lookupCode(3), 3);
	}

	private void buttonOutArmClick() {
		SmsSender.sendSms(AppState.lookupCode(2), 2);
	}

	private void callBackClick() {
		SmsSender.sendSms(AppState.lookupCode(5), 5);
	}

	private void init() {
		// Attaching to this makes the buttons children of this view, which is why mView is this
		// and findViewById on it finds them. initLayout must come after the inflate.
		LayoutInflater.from(mContext).inflate(R.layout.tab_armdisarm_layout, this, true);
		mView = this;
		initLayout();
	}

	/**
	 * 给各按钮添加点击监听
	 */
	private void initLayout() {
		mView.findViewById(R.id.firstpage_disarm).setOnClickListener(this);
		mView.findViewById(R.id.firstpage_out_arm).setOnClickListener(this);
		mView.findViewById(R.id.firstpage_home_arm).setOnClickListener(this);
		mView.findViewById(R.id.firstpage_search_setting).setOnClickListener(this);
		mView.findViewById(R.id.firstpage_callback).setOnClickListener(this);
		mView.findViewById(R.id.firstpage_talk).setOnClickListener(this);
	}

	private void searchSettingClick() {

		SmsSender.sendSms(AppState.lookupCode(4), 4);
	}

	private void talkClick() {
		SmsSender.sendSms(AppState.lookupCode(6), 6);
	}

	@Override
	public void onClick(View v) {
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
		// Clicks from any view other than the six registered buttons are ignored.
		default:
			break;
		}
	}
}
