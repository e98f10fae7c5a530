/*
 * Sends one of two delay settings as a text command: each button reads its own field and passes
 * the text to sendMsg with command code 12 or 13. sendMsg checks the text with
 * InputValidator.validateDelay and shows a toast for an out-of-range or non-numeric value.
 * Otherwise it appends the typed text unchanged to the looked-up command text and sends it through
 * SmsSender.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.base.BaseActivity;

/**
 * 
 * @Description: 防区延时和GSM延时
 */
public class SettingDelayActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = SettingDelayActivity.class.getSimpleName();
    private Button btn1, btn2;
    private EditText edit1, edit2;

    private void initVal() {
        edit1 = (EditText) findViewById(R.id.setting_delay_edit1);
        edit2 = (EditText) findViewById(R.id.setting_delay_edit2);
        btn1 = (Button) findViewById(R.id.setting_delay_btn1);
        btn1.setOnClickListener(this);
        btn2 = (Button) findViewById(R.id.setting_delay_btn2);
        btn2.setOnClickListener(this);
    }

    private void sendMsg(int code, String num) {
        // 2: out of bounds, 1: not a number
        int codeCheck = InputValidator.validateDelay(num);
        if (codeCheck == 2) {
            ToastUtil.showToast(this, getResources().getString(R.string.setting_delay_num_bounds));
        } else if (codeCheck == 1) {
            ToastUtil.showToast(this, getResources().getString(R.string.setting_delay_num_legal));
        } else {
            String cmd = AppState.lookupCode(code) + num;
            SmsSender.sendSms(cmd, code);
        }
    }

    /*
     * （非 Javadoc）
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (v == btn1) {
            String len1 = edit1.getText().toString();
            // Button 1 pairs with field 1 and code 12; button 2 pairs with field 2 and code 13.
            sendMsg(12, len1);
        } else if (v == btn2) {
            String len2 = edit2.getText().toString();
            sendMsg(13, len2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_delay_layout);
        super.initBackBtn();
        this.initVal();
    }
}
