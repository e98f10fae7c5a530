/*
 * On confirm, deletes the single NumberEntry bound when the listener was built, then refreshes the
 * owning activity; it shares the activity's db field with other code.
 */
package com.billy.elevator.ui;

import android.content.DialogInterface;

import com.billy.elevator.db.NumberDbHelper;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.model.NumberEntry;

final class EditMacConfirmListener implements DialogInterface.OnClickListener {

	final EditMacActivity activity;
	/**
	 * Fixed per dialog: each confirm deletes exactly this entry, whichever row is shown later.
	 */
	private final NumberEntry entity;
	
	EditMacConfirmListener(EditMacActivity activity, NumberEntry entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		ToastUtil.traceEnter();
		// The helper is created lazily under the name "numberinfo" and stored back on the
		// activity, so later calls reuse it.
		if (activity.db == null) {
			activity.db = new NumberDbHelper(activity, "numberinfo");
		}
		activity.db.deleteNumber(entity);
		// Refresh runs only after the delete, so it sees the entry already removed.
		activity.refresh();
	}

}
