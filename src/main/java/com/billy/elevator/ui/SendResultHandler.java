/*
 * Turns SMS send results into toasts for MTabActivity and closes it on request. For what 0
 * (success) or -1 (failure) it takes one CommandItem from AppState with pollItem and uses the
 * item's description when one exists. The failure toast also shows the result code from msg.arg1.
 * What 513 finishes the activity, and any other code is ignored.
 */
package com.billy.elevator.ui;

import android.os.Handler;
import android.os.Message;

import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.CommandItem;

final class SendResultHandler extends Handler {
	
	final MTabActivity activity;
	
	SendResultHandler(MTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		int code = msg.what;
		// 0: sent, -1: send failed, 513: close the activity
		if (code == 0) {
			// Polled even on success, so every result uses up one item; a null item gives the
			// generic message.
			CommandItem item = AppState.pollItem();
			if (item != null) {
				String describe = AppState.describeAction(item, activity);
				if (!InputValidator.isBlank(describe)) {
					// Example: a description "X" becomes "X发送成功!"; a blank description falls back
					// to the generic text.
					describe = describe + "发送成功!";
					ToastUtil.showToast(activity, describe);
				} else {
					ToastUtil.showToast(activity, "发送短信成功!");
				}
			} else {
				ToastUtil.showToast(activity, "发送短信成功!");
			}
		} else if (code == -1) {
			// arg1 holds the failure result code; with arg1 = 2 the toast ends in "result code:2".
			int result = msg.arg1;
			CommandItem item = AppState.pollItem();
			if (item != null) {
				String describe = AppState.describeAction(item, activity);
				if (!InputValidator.isBlank(describe)) {
					describe = describe + "发送失败! result code:" + result;
					ToastUtil.showToast(activity, describe);
				} else {
					ToastUtil.showToast(activity, "发送短信失败! result code:" + result);
				}
			} else {
				ToastUtil.showToast(activity, "发送短信失败! result code:" + result);
			}
		} else if (code == 513) {
			activity.finish();
		}
	}

}
