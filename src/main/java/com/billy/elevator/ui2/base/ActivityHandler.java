/*
 * Turns messages posted to an activity into user feedback: code 0 reports a successful send, code
 * -1 a failed one with the result from arg1, and code 513 closes the activity. For both send
 * outcomes it polls AppState for a queued command. If one exists and its description is not blank,
 * the toast names that action; otherwise a generic SMS message is shown.
 */
package com.billy.elevator.ui2.base;

import android.os.Handler;
import android.os.Message;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.InputValidator;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.CommandItem;

final class ActivityHandler extends Handler {
	final BaseActivityV2 activity;

	ActivityHandler(BaseActivityV2 activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		int code = msg.what;
		String info;

		if (code == 0) {
			// Each report polls once; with nothing queued the generic success text is used.
			CommandItem commandItem = AppState.pollItem();
			if (commandItem != null) {
				String action = AppState.describeAction(commandItem, activity);
				info = activity.getResources().getString(R.string.addv2_send_succ);
				if (!InputValidator.isBlank(action)) {
					ToastUtil.showToast(activity, action + " " + info);
				} else {
					info = activity.getResources().getString(R.string.addv2_sendsns_succ);
					ToastUtil.showToast(activity, info);
				}
			} else {
				info = activity.getResources().getString(R.string.addv2_sendsns_succ);
				ToastUtil.showToast(activity, info);
			}

		} else if (code == -1) {
			int result = msg.arg1;
			CommandItem commandItem = AppState.pollItem();
			if (commandItem != null) {
				String action = AppState.describeAction(commandItem, activity);
				info = activity.getResources().getString(R.string.addv2_send_error);
				if (!InputValidator.isBlank(action)) {
					// With action text "Open" and arg1 3, the toast reads the action, the error
					// string, then " result code:3".
					ToastUtil.showToast(activity, action + " " + info + " result code:" + result);
				} else {
					info = activity.getResources().getString(R.string.addv2_sendsns_error);
					ToastUtil.showToast(activity, info + " result code:" + result);
				}
			} else {
				info = activity.getResources().getString(R.string.addv2_sendsns_error);
				ToastUtil.showToast(activity, info + " result code:" + result);
			}
		} else if (code == 513) {
			activity.finish();
		}
	}
}
