/*
 * Stores a single first-run flag in the private RMS_SETTING preferences file.
 */
package com.billy.elevator.control;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirstRunPrefs {
  
  private static String preferenceName = "RMS_SETTING";
  
  public static String firstRunKey = "key_firstrun";
  
  public static final void markFirstRunDone(Context context) {
    SharedPreferences preferences = context
        .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(firstRunKey, false);
    // commit writes synchronously, so a call to isFirstRun right after this sees false.
    editor.commit();
  }
  
  public static final boolean isFirstRun(Context context) {
    SharedPreferences preferences = context
        .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    // Reads true until markFirstRunDone has stored false, so a fresh install or cleared app data
    // counts as a first run.
    return preferences.getBoolean(firstRunKey, true);
  }
  
}
