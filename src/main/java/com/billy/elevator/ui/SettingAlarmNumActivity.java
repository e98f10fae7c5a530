/*
 * Lets the user fill five alarm-number slots, mark each slot for calls and/or SMS, and send the
 * result as text commands through SmsSender. Each slot is an EditText paired with a call button
 * and a message button, and each button's view tag holds a Boolean selection flag that enableBtn
 * toggles. On confirm, sendMsg turns each slot into an ActionItem or null via checkEntity, snsMsg
 * splits these into parallel call and SMS lists, and getSndStyle formats each list as numbered
 * lines appended to the command text for code 7 or 8. Two further buttons send the bare command
 * texts for codes 9 and 10.
 */
package com.billy.elevator.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.ActionItem;
import com.billy.elevator.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置报警号码
 */
public class SettingAlarmNumActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = SettingAlarmNumActivity.class.getSimpleName();
    private Button btnSure, btnSearchCallNum, btnSearchMsgNum;
    private Button numBtnCall1, numBtnCall2, numBtnCall3, numBtnCall4, numBtnCall5;
    private Button numBtnMsg1, numBtnMsg2, numBtnMsg3, numBtnMsg4, numBtnMsg5;
    private EditText edit1, edit2, edit3, edit4, edit5;
    /**
     * Holds the builder of the most recent empty-input dialog; a new one is created on each such
     * click.
     */
    private AlertDialog.Builder builder;

    /**
     * Builds the entry for one slot, and the button tags are read only when the validator returns
     * 0 or the field is blank; a blank field becomes an empty label. The item code is 3 when both
     * buttons are selected, 1 for call only and 2 for SMS only. Null is returned when neither is
     * selected, or when a non-blank number gets a nonzero validator code. Example: an empty field
     * with only the SMS button selected gives label "" and code 2.
     */
    private ActionItem checkEntity(EditText edit, Button btnCall, Button btnMsg) {
        boolean isCall = false;
        boolean isMsg = false;
        String num = edit.getText().toString();
        int code = InputValidator.validatePhoneNumber(num);
        num = InputValidator.isBlank(num) ? "" : num;
        if (code == 0 || InputValidator.isBlank(num)) {
            Object objBtnCall = btnCall.getTag();
            Object objBtnMsg = btnMsg.getTag();
            // A missing tag means the button was never clicked, so it counts as unselected; the
            // cast expects any tag present to be the Boolean that enableBtn sets.
            isCall = (objBtnCall == null) ? false : (Boolean) objBtnCall;
            isMsg = (objBtnMsg == null) ? false : (Boolean) objBtnMsg;
            // 3: call and message, 1: call only, 2: message only
            if(isCall && isMsg) {
                ActionItem item = new ActionItem();
                item.setLabel(num);
                item.setCode(3);
                return item;
            }
            if(isCall) {
                ActionItem item = new ActionItem();
                item.setLabel(num);
                item.setCode(1);
                return item;
            }
            if(isMsg) {
                ActionItem item = new ActionItem();
                item.setLabel(num);
                item.setCode(2);
                return item;
            }
        }
        return null;
    }
    /**
     * Toggles a slot button's selection, where tag true means selected and shows the
     * disabled-style background. The first click (null tag) selects it, and the second restores
     * the normal background and sets the tag to false. checkEntity and isBtnUnPressed read this
     * tag.
     */
    @SuppressWarnings("unchecked")
    private void enableBtn(View view) {
        Object objPress = view.getTag();
        if (objPress != null && (Boolean) objPress == true) {
            view.setBackgroundResource(R.drawable.my_btn_selector);
            view.setTag(false);
        } else {
            view.setBackgroundResource(R.drawable.my_btn_disable_selector);
            view.setTag(true);
        }
    }
    
	/**
	 * Looks up every button and field in the inflated layout and registers this activity as their
	 * click listener, so onClick tells them apart by comparing the clicked view with these fields.
	 * It must run after setContentView or the lookups fail.
	 */
	private void initVal() {
	    //电话
        numBtnCall1 = (Button)findViewById(R.id.alarm_number_btn_call1);
        numBtnCall1.setOnClickListener(this);
        numBtnCall2 = (Button)findViewById(R.id.alarm_number_btn_call2);
        numBtnCall2.setOnClickListener(this);
        numBtnCall3 = (Button)findViewById(R.id.alarm_number_btn_call3);
        numBtnCall3.setOnClickListener(this);
        numBtnCall4 = (Button)findViewById(R.id.alarm_number_btn_call4);
        numBtnCall4.setOnClickListener(this);
        numBtnCall5 = (Button)findViewById(R.id.alarm_number_btn_call5);
        numBtnCall5.setOnClickListener(this);
        //短信
        numBtnMsg1 = (Button)findViewById(R.id.alarm_number_btn_msg1);
        numBtnMsg1.setOnClickListener(this);
        numBtnMsg2 = (Button)findViewById(R.id.alarm_number_btn_msg2);
        numBtnMsg2.setOnClickListener(this);
        numBtnMsg3 = (Button)findViewById(R.id.alarm_number_btn_msg3);
        numBtnMsg3.setOnClickListener(this);
        numBtnMsg4 = (Button)findViewById(R.id.alarm_number_btn_msg4);
        numBtnMsg4.setOnClickListener(this);
        numBtnMsg5 = (Button)findViewById(R.id.alarm_number_btn_msg5);
        numBtnMsg5.setOnClickListener(this);
        //edittext
        edit1 = (EditText)findViewById(R.id.alarm_number_edittext1);
        edit2 = (EditText)findViewById(R.id.alarm_number_edittext2);
        edit3 = (EditText)findViewById(R.id.alarm_number_edittext3);
        edit4 = (EditText)findViewById(R.id.alarm_number_edittext4);
        edit5 = (EditText)findViewById(R.id.alarm_number_edittext5);
        //btnSure
        btnSure = (Button)findViewById(R.id.alarm_number_btn_sure);
        btnSure.setOnClickListener(this);
        btnSearchMsgNum = (Button)findViewById(R.id.alarm_number_btn_search_msg_number);
        btnSearchMsgNum.setOnClickListener(this);
        btnSearchCallNum = (Button)findViewById(R.id.alarm_number_btn_search_call_number);
        btnSearchCallNum.setOnClickListener(this);
	}
	
	/**
	 * True only when none of the five call buttons carries a true tag; snsMsg uses it to skip the
	 * call command when nothing is selected.
	 */
	private boolean isAllCallBtnUnSelected() {
	    boolean isBntUnPress = false;
	    isBntUnPress = isBtnUnPressed(numBtnCall1) &&
	            isBtnUnPressed(numBtnCall2) &&
	            isBtnUnPressed(numBtnCall3) &&
	            isBtnUnPressed(numBtnCall4) &&
	            isBtnUnPressed(numBtnCall5);
	    return isBntUnPress;
	}
	
	/**
	 * True when all five fields are blank per InputValidator.isBlank; the parameters shadow the
	 * fields of the same names.
	 */
	private boolean isAllEmpty(EditText edit1, EditText edit2, EditText edit3, EditText edit4, EditText edit5) {
        boolean isAllEmpty = false;
        String str1 = edit1.getText().toString();
        String str2 = edit2.getText().toString();
        String str3 = edit3.getText().toString();
        String str4 = edit4.getText().toString();
        String str5 = edit5.getText().toString();
        isAllEmpty = InputValidator.isBlank(str1) &&
                    InputValidator.isBlank(str2) &&
                    InputValidator.isBlank(str3) &&
                    InputValidator.isBlank(str4) &&
                    InputValidator.isBlank(str5);
        return isAllEmpty;
    }
	
	private boolean isAllSMSBtnUnSelected() {
	    boolean isBntUnPress = false;
        isBntUnPress = isBtnUnPressed(numBtnMsg1) &&
                isBtnUnPressed(numBtnMsg2) &&
                isBtnUnPressed(numBtnMsg3) &&
                isBtnUnPressed(numBtnMsg4) &&
                isBtnUnPressed(numBtnMsg5);
        return isBntUnPress;
    }

    /**
     * A null tag, a non-Boolean tag or false all count as unselected, so only an explicit true
     * counts as pressed.
     */
    private boolean isBtnUnPressed(View view) {
	    boolean isUnPressed = false;
	    Object obj = view.getTag();
	    if(obj == null) {
	        isUnPressed = true;
	    } else if(!(obj instanceof Boolean) || !(Boolean) obj) {
	        isUnPressed = true;
	    }
	    return isUnPressed;
	}
	
	/**
	 * Sends the command text looked up for code 9 as is, with no user input appended;
	 * searchMsgNumber does the same for code 10.
	 */
	private void searchCallNumber() {
        String sndMsg = AppState.lookupCode(9);
        SmsSender.sendSms(sndMsg, 9);
    }
    
    private void searchMsgNumber() {
        String sndMsg = AppState.lookupCode(10);
        SmsSender.sendSms(sndMsg, 10);
    }
	
    /**
     * Always adds exactly five entries, one per slot in order, using null for a slot with no item,
     * so list position i stays slot i+1 in the numbered text built later.
     */
    private void sendMsg() {
        List<ActionItem> items = new ArrayList<ActionItem>();
        ActionItem item = null;

        item = checkEntity(edit1, numBtnCall1, numBtnMsg1);
        if(item != null) {
            items.add(item);
        } else {
            items.add(null);
        }
        item = checkEntity(edit2, numBtnCall2, numBtnMsg2);
        if(item != null) {
            items.add(item);
        } else {
            items.add(null);
        }
        item = checkEntity(edit3, numBtnCall3, numBtnMsg3);
        if(item != null) {
            items.add(item);
        } else {
            items.add(null);
        }
        item = checkEntity(edit4, numBtnCall4, numBtnMsg4);
        if(item != null) {
            items.add(item);
        } else {
            items.add(null);
        }
        item = checkEntity(edit5, numBtnCall5, numBtnMsg5);
        if(item != null) {
            items.add(item);
        } else {
            items.add(null);
        }
        snsMsg(items);
    }
    /**
     * Splits the entries into two parallel lists. A slot's number goes into phones for code 1 or 3
     * and into msgs for code 2 or 3, an empty string fills the other list, and a null entry puts
     * null in both. Example: codes [3, null, 2, null, null] with labels "111" and "222" give
     * phones ["111", null, "", null, null] and msgs ["111", null, "222", null, null].
     */
    private void snsMsg(List<ActionItem> items) {
        List<String> phones = new ArrayList<String>();
        List<String> msgs = new ArrayList<String>();
        ActionItem item = null;
        for(int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if(item == null) {
                phones.add(null);
                msgs.add(null);
                continue;
            }
            int code = item.getCode();
            if(code == 1 || code == 3) {
                phones.add(item.getLabel());
            } else {
                phones.add("");
            }
            if(code == 2 || code == 3) {
                msgs.add(item.getLabel());
            } else {
                msgs.add("");
            }
        }
        // The call command (code 7) is sent only if at least one call button is selected, and the
        // SMS command (code 8) only if an SMS button is; one click can send both.
        if(phones.size() > 0 && !isAllCallBtnUnSelected()) {
            String sndStyle = this.getSndStyle(phones);
            String cmd = AppState.lookupCode(7) + sndStyle;
            SmsSender.sendSms(cmd, 7);
        }
        if(msgs.size() > 0 && !isAllSMSBtnUnSelected()) {
            String sndStyle = this.getSndStyle(msgs);
            String cmd = AppState.lookupCode(8) + sndStyle;
            SmsSender.sendSms(cmd, 8);
        }
    }
    /**
     * Numbers entries from 1 as "n." followed by the value. A null entry becomes "n." plus a
     * newline, while a non-null entry gets a newline unless it is last. Lists shorter than five
     * are padded with empty numbered lines up to 5. Example: ["111", null, "", null, null] gives
     * "1.111\n2.\n3.\n4.\n5.\n".
     */
    public String getSndStyle(List<String> alarms) {
        String sndStyle = "";
        // Tracks the next number to write; after the loop it equals the list size plus one, where
        // the padding continues.
        int indx = 1;
        for (int i = 0; i < alarms.size(); i++) {
            String alarm = alarms.get(i);
            if (alarm == null) {
                sndStyle += (i+1) + ".\n";
            } else {
                sndStyle += (i+1) + "." + alarms.get(i);
                if (i != (alarms.size() - 1)) {
                    sndStyle += "\n";
                }
            }
            indx++;
        }
        // Example: ["a", "b"] gives "1.a\n2.b" after the loop, then "\n3.\n4.\n5.\n" is added
        // here.
        if (alarms.size() < 5) {
            sndStyle += "\n";
            int diff = 5 - alarms.size();
            for(int i = 0; i < diff; i++) {
                sndStyle += indx + ".\n";
                indx++;
            }
        }
        return sndStyle;
    }
	
	/* （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@SuppressWarnings("unchecked")
    @Override
	public void onClick(View v) {
		// With all five fields blank, a dialog shows the add_empty_tips string as both title and
		// message, and nothing is sent from this branch; otherwise the slots are sent.
		if (v == btnSure) {
	    	if (isAllEmpty(edit1, edit2, edit3, edit4, edit5)) {
	            builder = new AlertDialog.Builder(this);
	            builder.setIcon(R.drawable.logo);

	            String title = this.getResources().getString(R.string.add_empty_tips);
	            builder.setTitle(title);
	            String msg = this.getResources().getString(R.string.add_empty_tips);
	            builder.setMessage(msg);
	            AlarmNumConfirmListener confirmListener = new AlarmNumConfirmListener(this);
	            builder.setPositiveButton("确定", confirmListener);
	            AlarmNumCancelListener cancelListener = new AlarmNumCancelListener(this);
	            builder.setNegativeButton("取消", cancelListener);
	            builder.create().show();
	        } else {
	            sendMsg();
	        }
		} else if (v == numBtnCall1) {
	        ToastUtil.traceEnter();
	        this.enableBtn(v);
	    } else if (v == numBtnMsg1) {
	    	ToastUtil.traceEnter();
	    	this.enableBtn(v);
	    } else if (v == numBtnCall2) {
	        this.enableBtn(v);
	    } else if (v == numBtnMsg2) {
	        this.enableBtn(v);
	    } else if (v == numBtnCall3) {
	        this.enableBtn(v);
	    } else if (v == numBtnMsg3) {
	        this.enableBtn(v);
	    } else if (v == numBtnCall4) {
	        this.enableBtn(v);
	    } else if (v == numBtnMsg4) {
	        this.enableBtn(v);
	    } else if (v == numBtnCall5) {
	        this.enableBtn(v);
	    } else if (v == numBtnMsg5) {
	        this.enableBtn(v);
	    } else if (v == btnSearchCallNum) {
	    	this.searchCallNumber();
	    } else if (v == btnSearchMsgNum) {
	    	this.searchMsgNumber();
	    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before initVal, because findViewById searches the content view
		// and registering listeners on null views would throw.
		setContentView(R.layout.settingalarmnum_layout);
        this.initBackBtn();
		initVal();
	}
}
