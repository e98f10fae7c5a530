/*
 * Shows a toast for each SMS send result while TestActivity has it registered: success for what 0
 * and failure with msg.arg1 for -1.
 */
package com.billy.elevator.ui;

import android.os.Handler;
import android.os.Message;

import com.billy.elevator.control.ToastUtil;

final class TestSmsHandler extends Handler {
	
	final TestActivity activity;
	
	TestSmsHandler(TestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int code = msg.what;
		// 0: sent, -1: send failed
		if (code == 0) {
			ToastUtil.showToast(activity, "发送短信成功!");
		} else if (code == -1) {
			// Unlike SendResultHandler, this handler polls no AppState item, so the text is always
			// the generic one.
			int result = msg.arg1;
			ToastUtil.showToast(activity, "发送短信失败! result code:" + result);
		}
	}
	
}
