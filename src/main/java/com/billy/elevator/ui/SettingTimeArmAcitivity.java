/*
 * Lets the user pick an on or off mode with two buttons kept mutually exclusive, plus arm and
 * disarm times in on mode, then sends them as one SMS under code 15. The mode is read from the
 * buttons' pressed state, which onClick sets and the two flags mirror. Each mode click also posts
 * message 256 to the handler 100 ms later, with the button as its payload. Tapping either time
 * field opens a 24-hour picker starting at 00:00, whose TimeSetListener receives this activity and
 * the field. onCreate builds the views before the handler, and both exist before any click
 * arrives.
 */
package com.billy.elevator.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.Range;
import com.billy.elevator.ui.base.BaseActivity;

public class SettingTimeArmAcitivity extends BaseActivity implements View.OnClickListener{
	private final String TAG = SettingTimeArmAcitivity.class.getSimpleName();
	private Button btnKai = null;
	private Button btnGuan = null;
	private Button btnSure = null;
	private boolean kaiIsPress = false;
	private boolean guanIsPress = false;
	TextView textViewArm ;
	TextView textViewDisArm ;
	Range entityArm;
	Range entityDisarm;
	private Handler handler = null;
	
	private void btnSure(){
		// getBtnType returns 0 when the off button is pressed, 1 when the on button is, and -1
		// when neither is; off wins if both are.
		int btnType = getBtnType();
		if(btnType != -1){
        	if(0 == btnType){
        		String sProtocol = AppState.lookupCode(15);
        		// Off mode sends the code, the digit 0 and eight zeros, so no times are needed.
        		sProtocol = sProtocol + btnType;
        		sProtocol = sProtocol + "0000";
        		sProtocol = sProtocol + "0000";
        		SmsSender.sendSms(sProtocol, 15);
        		
        	}else{
        		// On mode needs both ranges set; if either is null, only an error toast is shown
        		// and nothing is sent.
        		if(entityArm != null && entityDisarm != null){
            		String sProtocol = AppState.lookupCode(15);
	        		String sArmTime = "";
	        		String sDisArmTime = "";
	        		// Each range becomes four digits, two for start and two for end. A start of 8
	        		// and an end of 30 gives 0830, so on mode sends the code, the digit 1, then
	        		// eight digits.
	        		sArmTime = String.format("%02d%02d", entityArm.getStart(),entityArm.getEnd());
	        		sDisArmTime = String.format("%02d%02d", entityDisarm.getStart(),entityDisarm.getEnd());
	        		sProtocol = sProtocol + btnType;
	        		sProtocol = sProtocol + sArmTime;
	        		sProtocol = sProtocol + sDisArmTime;
	        		SmsSender.sendSms(sProtocol, 15);
        		}else{
        			ToastUtil.showToast(SettingTimeArmAcitivity.this,getResources().getString(R.string.setting_time_tips_error_time));
        		}
        	}
        }else{
        	ToastUtil.showToast(SettingTimeArmAcitivity.this,getResources().getString(R.string.setting_time_tips_error_noswitch));
        }
	}
	
	
	/**
	 * Re-applies the pressed state recorded in the flags to the buttons. It only ever sets
	 * pressed, never clears it, and nothing in this class calls it.
	 */
	final void checkBtn(){
    	if(kaiIsPress){
    		btnKai.setPressed(true);
    	}
    	if(guanIsPress){
    		btnGuan.setPressed(true);
    	}
    }
	
	private int getBtnType() {
		int type = -1;
        if (btnGuan.isPressed()){
        	type = 0;
        }else if(btnKai.isPressed()){
        	type = 1;
        }
        return type;
    }

	private void initHandler(){
		handler = new TimeArmHandler(this);
	}
	private void initVal(){
		btnKai = (Button)findViewById(R.id.setting_time_btn_kai);
		btnKai.setOnClickListener(this);
		btnGuan = (Button)findViewById(R.id.setting_time_btn_guan);
		btnGuan.setOnClickListener(this);
		btnSure = (Button)findViewById(R.id.setting_time_arm_btn_sure);
		btnSure.setOnClickListener(this);
		
		textViewArm = (TextView)findViewById(R.id.setting_time_textview_arm);
		textViewArm.setOnClickListener(this);
		textViewDisArm = (TextView)findViewById(R.id.setting_time_textview_disarm);
		textViewDisArm.setOnClickListener(this);
	}
	private void setEditTextDisable(){
		textViewArm.setEnabled(false);
		textViewDisArm.setEnabled(false);
		textViewArm.setText("00:00");
		textViewDisArm.setText("00:00");
	}
	private void setEditTextable(){
		textViewArm.setEnabled(true);
		textViewDisArm.setEnabled(true);
		textViewArm.setText(R.string.setting_time_settime);
		textViewDisArm.setText(R.string.setting_time_settime);
	}
	private void showTimerDialog(TextView v){
	     TimePickerDialog mTimePickerDialog = new TimePickerDialog(this,new TimeSetListener(this, v), 0, 0, true);
	     mTimePickerDialog.show();
	    }
	
	@Override
	public void onClick(View v) {
		if(v == btnKai){
			Message msg = Message.obtain();
			msg.what = 256;
			msg.obj = v;
			handler.sendMessageDelayed(msg, 100);
			kaiIsPress = true;
			if(btnGuan.isPressed()){
				btnGuan.setPressed(false);
				guanIsPress = false;
			}
			ToastUtil.traceEnter();
			setEditTextable();
		}else if(v == btnGuan){
			Message msg = Message.obtain();
			msg.what = 256;
			msg.obj = v;
			handler.sendMessageDelayed(msg, 100);
			guanIsPress = true;
			if(btnKai.isPressed()){
				btnKai.setPressed(false);
				kaiIsPress = false;
			}
			setEditTextDisable();
			ToastUtil.traceEnter();
		}else if(v == textViewArm || v == textViewDisArm){
			showTimerDialog((TextView)v);
		}else if(v == btnSure){
			btnSure();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_time_arm_layout);
		
		super.initBackBtn();
		initVal();
		initHandler();
	}
	@Override
	protected void onResume() {
		super.onResume();
		ToastUtil.traceEnter();
	}
}
