/*
 * Shows short toasts one at a time and provides two trace hooks with empty bodies.
 */
package com.billy.elevator.control;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

  private static Toast toast = null;

  public static final void traceEnter() {
  }

  public static void showToast(Context context, String msg) {
    // Cancelling the earlier toast first means a quick second call replaces its message instead of
    // queueing behind it.
    if (toast != null) {
      toast.cancel();
      toast = null;
    }
    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    toast.show();
  }

  public static final void traceExit() {
  }

}
