/*
 * Base screen for the v2 activities. On create it switches to a full-screen window without a title
 * and records itself as the AppState context. It registers one SMS receiver for the sent action
 * and one for the delivered action, and adds an ActivityHandler to the ListenerHub. onDestroy
 * undoes both registrations and the hub entry, and Back finishes the activity directly.
 */
package com.billy.elevator.ui2.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.billy.elevator.codes.AppState;
import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.receiver.SmsMsgReceiver;

public class BaseActivityV2 extends Activity {

	protected final String TAG = this.getClass().getName();
	private Handler mHandler = null;
	private BroadcastReceiver receiver;
	private BroadcastReceiver deliverReceiver;

	private void initHandler() {
		mHandler = new ActivityHandler(this);
		ListenerHub.getInstance().addHandler(mHandler);
	}

	private void initReceiver() {
		String SENT_SMS_ACTION = "SMS_SEND_ACTION", DELIVERED_SMS_ACTION = "SMS_DELIVER_ACTION";

		IntentFilter filter = new IntentFilter(SENT_SMS_ACTION);
		receiver = new SmsMsgReceiver();
		this.registerReceiver(receiver, filter);

		IntentFilter filter1 = new IntentFilter(DELIVERED_SMS_ACTION);
		deliverReceiver = new SmsMsgReceiver();
		this.registerReceiver(deliverReceiver, filter1);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title feature and fullscreen flags are applied before super.onCreate, and so before
		// any subclass sets its content view, which requestWindowFeature requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		AppState.setAppContext(this);
		initReceiver();
		initHandler();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		// Unregisters both receivers from onCreate, since Android reports a leaked receiver for an
		// activity destroyed while still registered.
		this.unregisterReceiver(receiver);
		this.unregisterReceiver(deliverReceiver);
		ListenerHub.getInstance().removeHandler(mHandler);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here: the activity finishes and super is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
