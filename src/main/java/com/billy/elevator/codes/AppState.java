/*
 * Holds process-wide static state: the application Context, a low-priority background thread with
 * its Handler, a first-in first-out queue of CommandItem objects, the currently selected
 * NumberEntry, and a fixed table from action codes to strings. The class initializer starts the
 * thread and fills the table as soon as the class is first used. SmsSender adds items with
 * enqueueItem, and pollItem returns them in the same order. describeAction turns an item's code
 * into a localized label from string resources.
 */
package com.billy.elevator.codes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.billy.elevator.R;
import com.billy.elevator.control.LanguageHelper;
import com.billy.elevator.model.CommandItem;
import com.billy.elevator.model.NumberEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class AppState {
  private static Context appContext;
  private static Handler workHandler;
  private static Looper workLooper;
  private static HandlerThread workThread;
  /**
   * Keyed by action codes 1 to 25, each mapped to one fixed string; it is filled once in the class
   * initializer and only read afterwards, through lookupCode.
   */
  private static Map<Integer, String> codeMap;
  /**
   * SmsSender.sendSms reads the destination number from this entry; it starts null, so it must be
   * set before any send.
   */
  public static NumberEntry current;

  /**
   * Pending commands, oldest at index 0; pollItem and enqueueItem also lock on the class, so a
   * size check and the removal that follows cannot interleave with another caller.
   */
  private static Vector<CommandItem> itemQueue;

  static {
    workHandler = null;
    workLooper = null;
    workThread = null;
    codeMap = new HashMap<Integer, String>();
    itemQueue = new Vector<CommandItem>();

    // The worker thread starts during class initialization, so it already exists before any other
    // member of the class is used.
    workThread = new HandlerThread("NOT_UI_THREAD");
    // Priority 1 is Thread.MIN_PRIORITY, the lowest Java thread priority.
    workThread.setPriority(1);
    workThread.start();
    // getLooper waits until the started thread has prepared its Looper, which is why start must
    // come before it.
    workLooper = workThread.getLooper();
    workHandler = new Handler(workLooper);
    // Each code from 1 to 25 gets exactly one entry, and several codes share a value: for example,
    // 17 and 25 both map to "8".
    codeMap.put(Integer.valueOf(1), "0");
    codeMap.put(Integer.valueOf(2), "1");
    codeMap.put(Integer.valueOf(3), "2");
    codeMap.put(Integer.valueOf(4), "??");
    codeMap.put(Integer.valueOf(5), "3");
    codeMap.put(Integer.valueOf(6), "4");
    codeMap.put(Integer.valueOf(7), "CALL:\n");
    codeMap.put(Integer.valueOf(8), "SMS:\n");
    codeMap.put(Integer.valueOf(9), "6");
    codeMap.put(Integer.valueOf(10), "7");
    codeMap.put(Integer.valueOf(11), "5");
    codeMap.put(Integer.valueOf(12), "9");
    codeMap.put(Integer.valueOf(13), "10");
    codeMap.put(Integer.valueOf(14), "11");
    codeMap.put(Integer.valueOf(15), "12");
    codeMap.put(Integer.valueOf(16), "80");
    codeMap.put(Integer.valueOf(17), "8");
    codeMap.put(Integer.valueOf(18), "0001");
    codeMap.put(Integer.valueOf(19), "0086");
    codeMap.put(Integer.valueOf(20), "0049");
    codeMap.put(Integer.valueOf(21), "0033");
    codeMap.put(Integer.valueOf(22), "0351");
    codeMap.put(Integer.valueOf(23), "0007");
    codeMap.put(Integer.valueOf(24), "0034");
    codeMap.put(Integer.valueOf(25), "8");
  }

  // Dequeue the oldest command item, or null if the queue is empty.
  public static final synchronized CommandItem pollItem() {
    CommandItem item = null;
    // Reading index 0 and then removing it keeps the order first-in first-out: items enqueued as A
    // and then B come back with A first.
    if (itemQueue.size() > 0) {
      item = itemQueue.get(0);
      itemQueue.remove(0);
    }
    return item;
  }

  // Resolve the static code string for an action code.
  public static final String lookupCode(int code) {
    // Returns null for any code without an entry, such as 0 or 26.
    return codeMap.get(Integer.valueOf(code));
  }


  private static String getResourceString(Context context, int resourceId) {
    return context.getResources().getString(resourceId);
  }

  /**
   * Chooses a string resource by the item's code; codes 18 to 24 join a language name with the
   * add_set text, so code 19 gives the more_language_cn text followed by the add_set text. Any
   * code outside 1 to 25 falls through every branch and returns the empty string. The item must
   * not be null.
   */
  public static final String describeAction(CommandItem item, Context context) {
    String label = "";
    int code = item.getCode();
    if (code == 1) {
      label = getResourceString(context, R.string.disarm);
    } else if (code == 2) {
      label = getResourceString(context, R.string.outside_arm);
    } else if (code == 3) {
      label = getResourceString(context, R.string.home_arm);
    } else if (code == 4) {
      label = getResourceString(context, R.string.search_setting);
    } else if (code == 5) {
      label = getResourceString(context, R.string.detail_back);
    } else if (code == 6) {
      label = getResourceString(context, R.string.create_detail);
    } else if (code == 9) {
      label = getResourceString(context, R.string.setting_alarmnum_search_call);
    } else if (code == 10) {
      label = getResourceString(context, R.string.setting_alarmnum_search_msg);
    } else if (code == 7) {
      label = getResourceString(context, R.string.add_search_call_num);
    } else if (code == 8) {
      label = getResourceString(context, R.string.add_search_call_msg);
    } else if (code == 11) {
      label = getResourceString(context, R.string.add_setting_hostname);
    } else if (code == 17) {
      label = getResourceString(context, R.string.setting_learn_btn_sure_one);
    } else if (code == 16) {
      label = getResourceString(context, R.string.setting_learn_btn_sure_all);
    } else if (code == 14) {
      label = getResourceString(context, R.string.add_ring_setting);
    } else if (code == 18) {
      label = getResourceString(context, R.string.more_language_en)
          + getResourceString(context, R.string.add_set);
    } else if (code == 19) {
      label = getResourceString(context, R.string.more_language_cn)
          + getResourceString(context, R.string.add_set);
    } else if (code == 20) {
      label = getResourceString(context, R.string.more_language_dy)
          + getResourceString(context, R.string.add_set);
    } else if (code == 21) {
      label = getResourceString(context, R.string.more_language_fy)
          + getResourceString(context, R.string.add_set);
    } else if (code == 22) {
      label = getResourceString(context, R.string.more_language_ptyy)
          + getResourceString(context, R.string.add_set);
    } else if (code == 23) {
      label = getResourceString(context, R.string.more_language_ey)
          + getResourceString(context, R.string.add_set);
    } else if (code == 24) {
      label = getResourceString(context, R.string.more_language_xbyy)
          + getResourceString(context, R.string.add_set);
    } else if (code == 25) {
      label = getResourceString(context, R.string.add_del_all);
    } else if (code == 12) {
      label = getResourceString(context, R.string.add_enter_delay);
    } else if (code == 13) {
      label = getResourceString(context, R.string.add_single_host_delay);
    } else if (code == 15) {
      label = getResourceString(context, R.string.add_set_time_arm_disarm);
    }
    return label;
  }


  // Apply persisted language type to current activity resources.
  public static final void applyLanguage(Activity activity) {
    // Reads the stored type first, so with nothing stored yet the default type 1 is applied, and
    // setLanguage then writes that type back.
    LanguageHelper.setLanguage(activity, LanguageHelper.getLanguageType(activity));
  }



  /**
   * The body is empty, so a call only forces class initialization, which starts the worker thread
   * and fills the code table.
   */
  public static final void initialize() {
  }

  public static final void setAppContext(Context context) {
    // SmsSender.sendSmsDirect builds its PendingIntents from this Context; getAppContext returns
    // null until this has been called.
    appContext = context;
  }

  /**
   * Appends to the end of the queue; a null item is accepted and later comes back from pollItem
   * looking the same as an empty queue.
   */
  public static final synchronized void enqueueItem(CommandItem item) {
    itemQueue.add(item);
  }

  public static final Context getAppContext() {
    return appContext;
  }
}
