/*
 * Test screen with ten buttons, each running one check: opening the splash screen, sending SMS,
 * inserting and listing numbers, opening the MAC editor, changing the locale, showing a time
 * picker and opening the main tab. onCreate prepares AppState, wires the buttons and registers two
 * SMS receivers, which stay registered until onDestroy. mHandler is added to the ListenerHub
 * singleton only between onResume and onPause, so send results reach it only while the screen is
 * in front. button3 and button4 share a number database that is created lazily.
 */
package com.billy.elevator.ui;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.billy.elevator.R;
import com.billy.elevator.db.NumberDbHelper;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.Navigator;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.model.NumberEntry;
import com.billy.elevator.receiver.SmsMsgReceiver;
import com.billy.elevator.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class TestActivity extends BaseActivity implements View.OnClickListener {
	
	private final String TAG = TestActivity.class.getSimpleName();
	
	/**
	 * Created in initVal, which onCreate calls before the first onResume adds it to ListenerHub.
	 */
	private Handler mHandler = null;
	/**
	 * Null until button3 runs; button4 checks for this and skips its query until then.
	 */
	private NumberDbHelper db = null;
	private SmsMsgReceiver sendReceiver = null;
	private SmsMsgReceiver deliverReceiver = null;
	
	/**
	 * All ten buttons use this activity as their click listener, and onClick routes them by view
	 * id.
	 */
	private void initVal() {
		Button btn;
		btn = (Button) findViewById(R.id.button1);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button2);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button3);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button4);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button5);
		btn.setOnClickListener(this);
		// This handler shows SMS send results as toasts while it is registered with ListenerHub.
		mHandler = new TestSmsHandler(this);
		btn = (Button) findViewById(R.id.button6);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button7);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button8);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button9);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.button10);
		btn.setOnClickListener(this);
		
	}
	
	private void initReceiver() {
		// Each action gets its own SmsMsgReceiver instance, registered for this activity's
		// context and unregistered in onDestroy.
		IntentFilter filterSendTo = new IntentFilter("SMS_SEND_ACTION");
		sendReceiver = new SmsMsgReceiver();
		registerReceiver(sendReceiver, filterSendTo);
		IntentFilter filterdeliverTo = new IntentFilter("SMS_DELIVER_ACTION");
		deliverReceiver = new SmsMsgReceiver();
		registerReceiver(deliverReceiver, filterdeliverTo);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button1:
			button1();
			break;
		case R.id.button2:
			button2();
			break;
		case R.id.button3:
			button3();
			break;
		case R.id.button4:
			button4();
			break;
		case R.id.button5:
			button5();
			break;
		case R.id.button6:
			button6();
			break;
		case R.id.button7:
			button7();
			break;
		case R.id.button8:
			button8();
			break;
		case R.id.button9:
			button9();
			break;
		case R.id.button10:
			button10();
			break;
		default:
			break;
		}
	}
	
	private void button1() {
		Intent i = new Intent(TestActivity.this, SplashActivity.class);
		startActivity(i);
	}
	
	private void button2() {
		// Sends fixed text to a fixed number without any validation.
		SmsSender.sendSmsDirect("13900000000", "Hello World!");
	}
	
	private void button3() {
		NumberEntry entity = new NumberEntry();
		entity.setName("Hello World!!");
		entity.setNumber("13900000000");
		// The helper opens the "numberinfo" database on first insert; each press inserts one more
		// copy of the same sample entry.
		if (db == null) {
			db = new NumberDbHelper(this, "numberinfo");
		}
		db.insertNumber(entity);
	}
	
	private void button4() {
		// Does nothing if button3 has not run yet; otherwise it traces once for each stored entry.
		if (db != null) {
			ArrayList<NumberEntry> result = db.queryNumbers();
			for (NumberEntry entity : result) {
				ToastUtil.traceEnter();
			}
		}
	}
	
	private void button5() {
		EditText edit = (EditText) findViewById(R.id.edittext_telnumber);
		String number = edit.getText().toString();
		EditText edit2 = (EditText) findViewById(R.id.edittext_content);
		String content = edit2.getText().toString();
		// 0: valid, 1: wrong length, 2: illegal characters, 3: empty
		int check = InputValidator.validatePhoneNumber(number);
		// A result other than 0 to 3 shows nothing and sends nothing.
		if (check == 3) {
			ToastUtil.showToast(this, "号码为空!");
		} else if (check == 1){
			ToastUtil.showToast(this, "号码长度不正确!");
		} else if (check == 2) {
			ToastUtil.showToast(this, "号码含有非法字符!");
		} else if (check == 0) {
			// The content is checked only after the number is valid, so an empty message with a
			// bad number reports the number error.
			boolean blank = InputValidator.isBlank(content);
			if (!blank) {
				SmsSender.sendSmsDirect(number, content);
			} else {
				ToastUtil.showToast(this, "发送短信为空!");
			}
		}
	}
	
	private void button6() {
		Navigator.openMacEditor(this);
	}
	
	private void button7() {
		Configuration config = getResources().getConfiguration();
		Locale locale = new Locale("es");
		String msg = "[button7] default local:" + locale.getCountry() + " code:" + locale.getLanguage() + " variant:" + locale.getVariant();
		ToastUtil.traceEnter();
		String hello = "[button7] get string data is:" + getResources().getString(R.string.test_language);
		ToastUtil.traceEnter();
	}
	
	private void button8() {
		Configuration config = getResources().getConfiguration();
		Locale locale = Locale.ENGLISH;
		// Sets English on the configuration and applies it through the base context's resources,
		// so later string lookups use it.
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, null);
		ToastUtil.traceEnter();
	}
	
	private void button9() {
		// Opens at 12:12 in 24-hour mode; the chosen time goes to TestTimeSetListener.
		TimePickerDialog builder = new TimePickerDialog(this, new TestTimeSetListener(this), 12, 12, true);
		builder.show();
	}
	
	private void button10() {
		ToastUtil.traceEnter();
		Navigator.openMainTab(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testactivity_layout);
		// AppState is initialized and given this context before any button can use SmsSender or
		// Navigator.
		AppState.initialize();
		AppState.setAppContext(this);
		initVal();
		initReceiver();
	}
	
	@Override
	protected void onDestroy() {
		// Both receivers from initReceiver are unregistered before super.onDestroy runs.
		unregisterReceiver(sendReceiver);
		unregisterReceiver(deliverReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Added on resume and removed in onPause, so the hub holds the handler only while this
		// screen is in front.
		ListenerHub.getInstance().addHandler(mHandler);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ListenerHub.getInstance().removeHandler(mHandler);
	}

}
