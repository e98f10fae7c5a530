/*
 * Drives learning and deleting of detector numbers through text commands. The learn and delete
 * buttons act as a mode switch that is read through their pressed state; clicking one clears the
 * other and posts a delayed message to LearnButtonHandler. Learn-one needs a mode and a number
 * from 1 to 50, then sends the code 17 command with a mode digit and a two-digit number.
 * Learn-more sends code 16 as is, and delete-all opens a confirmation dialog whose buttons go to
 * LearnConfirmListener and LearnCancelListener.
 */
package com.billy.elevator.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.ui.base.BaseActivity;

public class SettingLearnActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = SettingLearnActivity.class.getSimpleName();
    private Button btnLearn, btnDel, btnLearnOne, btnLearnMore, btnDelAll;
    private Handler handler = null;
    /**
     * LEARN and DEL are the mode digits written into the command. The NUMBER_ constants are
     * getNumberType results, a separate set of values even though LEARN and NUMBER_NOT_LEGAL share
     * 1.
     */
    private final int LEARN = 1;
    private final int DEL = 0;
    private final int NUMBER_NOT_LEGAL = 1;
    private final int NUMBER_NOT_BOUNDS = 2;
    private final int NUMBER_OK = 3;
    private EditText editText;
    private AlertDialog.Builder builder;

    private void btnOne() {
        int type = getBtnType();
        // The mode check runs before the number check, so with no mode selected only the no-switch
        // toast appears.
        if (type == -1) {
            ToastUtil.showToast(this, getResources().getString(R.string.setting_learn_tips_error_no_switch));
            return;
        }
        int codeCheck = getNumberType(editText.getText().toString());
        if (codeCheck == NUMBER_NOT_BOUNDS) {
            ToastUtil.showToast(this, getResources().getString(R.string.setting_learn_tips_error_not_bounds));
        } else if (codeCheck == NUMBER_NOT_LEGAL) {
            ToastUtil.showToast(this, getResources().getString(R.string.setting_learn_tips_error_not_legal));
        } else {
            String cmd = AppState.lookupCode(17);
            // Reached only after getNumberType returned NUMBER_OK, so the parse succeeds. %02d
            // pads to two digits: learn with "7" gives "107", and delete with "12" gives "012".
            String num = "" + type + String.format("%02d", Integer.parseInt(editText.getText().toString()));
            cmd += num;
            ToastUtil.traceEnter();
            SmsSender.sendSms(cmd, 17);
        }
    }

    /*
     * 1为学习，0为删除
     */
    private int getBtnType() {
        // The mode comes from the buttons' current pressed state; if neither is pressed, -1 means
        // no mode was chosen.
        int type = -1;
        if (btnLearn.isPressed()) {
            type = LEARN;
        } else if (btnDel.isPressed()) {
            type = DEL;
        } else {
            type = -1;
        }
        return type;
    }

    /**
     * 1---50
     */
    private int getNumberType(String num) {
        // Any parse failure, including empty text or surrounding spaces, gives NUMBER_NOT_LEGAL. A
        // number outside 1 to 50, such as 0 or 51, gives NUMBER_NOT_BOUNDS.
        int code = -1;
        try {
            int tmp = Integer.parseInt(num);
            if (tmp > 0 && tmp <= 50) {
                code = NUMBER_OK;
            } else {
                code = NUMBER_NOT_BOUNDS;
            }
        } catch (Exception e) {
            ToastUtil.traceExit();
            code = NUMBER_NOT_LEGAL;
        }
        return code;
    }

    /**
     * The handler is null until this runs; onCreate calls it before returning, so it exists before
     * any click callback posts to it.
     */
    private void initHandler() {
        handler = new LearnButtonHandler(this);
    }

    private void initVal() {
        editText = (EditText) findViewById(R.id.setting_learn_edit);
        btnLearn = (Button) findViewById(R.id.setting_learn_btn_learn);
        btnLearn.setOnClickListener(this);
        btnDel = (Button) findViewById(R.id.setting_learn_btn_delete);
        btnDel.setOnClickListener(this);

        btnLearnOne = (Button) findViewById(R.id.setting_learn_btn_learn_one);
        btnLearnOne.setOnClickListener(this);
        btnLearnMore = (Button) findViewById(R.id.setting_learn_btn_learn_more);
        btnLearnMore.setOnClickListener(this);
        btnDelAll = (Button) findViewById(R.id.setting_learn_btn_del_all);
        btnDelAll.setOnClickListener(this);
    }

    /**
     * 显示确认删除主板中所有布防的Dialog
     */
    private void showMyDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo);
        builder.setTitle(this.getResources().getString(R.string.confirm_del_all_arm_title));
        builder.setMessage(this.getResources().getString(R.string.confirm_del_all_arm_msg));
        LearnConfirmListener confirmListener = new LearnConfirmListener(this);
        builder.setPositiveButton(this.getResources().getString(R.string.confirm_del_all_arm_yes), confirmListener);
        LearnCancelListener dismissListener = new LearnCancelListener(this);
        builder.setNegativeButton(this.getResources().getString(R.string.confirm_del_all_arm_no), dismissListener);
        builder.show();
    }

    /*
     * （非 Javadoc）
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (v == btnLearn) {
            // Message.obtain takes a pooled message, and the handler gets the clicked view in obj
            // with what 256 after 100 ms. Clearing the delete button's pressed state keeps
            // getBtnType from reading delete mode after learn was chosen.
            Message msg = Message.obtain();
            msg.what = 256;
            msg.obj = v;
            handler.sendMessageDelayed(msg, 100);
            if (btnDel.isPressed()) {
                btnDel.setPressed(false);
            }
        } else if (v == btnDel) {
            Message msg = Message.obtain();
            msg.what = 256;
            msg.obj = v;
            handler.sendMessageDelayed(msg, 100);
            if (btnLearn.isPressed()) {
                btnLearn.setPressed(false);
            }
        } else if (v == btnLearnOne) {
            this.btnOne();
        } else if (v == btnLearnMore) {
            // 学习多个探测器
            String cmd = AppState.lookupCode(16);
            // Learning several detectors sends the code 16 command text with nothing appended.
            ToastUtil.traceEnter();
            SmsSender.sendSms(cmd, 16);
        } else if (v == btnDelAll) {
            showMyDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initVal looks up the views.
        setContentView(R.layout.settig_learn_layout);
        super.initBackBtn();
        initVal();
        initHandler();
    }
}
