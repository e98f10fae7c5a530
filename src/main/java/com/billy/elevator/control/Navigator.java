/*
 * Starts the app's screens with explicit Intents, each from a Context or Activity that the caller
 * supplies. Some targets receive an int extra named "type" or a boolean extra named "isEditable".
 * restartToSplash first broadcasts a message through ListenerHub and then returns to the splash
 * screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.billy.elevator.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.ui.AboutActivity;
import com.billy.elevator.ui.AddMacNumberActivity;
import com.billy.elevator.ui.EditMacActivity;
import com.billy.elevator.ui.LanguageSettingActivity;
import com.billy.elevator.ui.SettingAlarmNumActivity;
import com.billy.elevator.ui.SplashActivity;
import com.billy.elevator.ui2.MTabActivity2;

public final class Navigator {
  
  public static final void openMacEditor(Activity activity) {
    Intent intent = new Intent(activity, EditMacActivity.class);
    activity.startActivity(intent);
  }
  
  public static final void openAddMacNumber(Activity activity,int requestCode,
      boolean isEditable) {
    // Started for a result, so the caller's onActivityResult receives the outcome under the same
    // requestCode it passed in.
    Intent intent = new Intent(activity, AddMacNumberActivity.class);
    intent.putExtra("isEditable", isEditable);
    activity.startActivityForResult(intent, requestCode);
  }
  
  public static final void openAlarmNumSettings(Context context) {
    Intent intent = new Intent(context, SettingAlarmNumActivity.class);
    context.startActivity(intent);
  }
  
  public static final void openLanguageSettings(Context context,int type) {
    Intent intent = new Intent(context, LanguageSettingActivity.class);
    // Passes type on unchanged as an int extra; no range is checked here.
    intent.putExtra("type", type);
    context.startActivity(intent);
  }
  
  public static final void restartToSplash(Activity activity) {
    // Notify listeners before returning to the splash screen.
    Message message = Message.obtain();
    // Every Handler registered with ListenerHub gets its own copy of this message before the
    // screen changes.
    message.what = 513;
    ListenerHub.getInstance().dispatch(message);
    Intent splashIntent = new Intent();
    splashIntent.setClass(activity, SplashActivity.class);
    // With FLAG_ACTIVITY_CLEAR_TOP, if a splash activity is already in the task, the activities
    // above it are removed instead of a new screen being stacked on top.
    splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(splashIntent);
    // Finishing the calling activity keeps it from staying behind the splash screen.
    activity.finish();
  }
  
  public static final void openMainTab(Context context) {
    Intent intent = new Intent(context,MTabActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }
  
  public static final void openAbout(Context context, int type) {
    Intent intent = new Intent(context, AboutActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }
}
