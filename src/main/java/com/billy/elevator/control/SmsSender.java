/*
 * Sends text messages and records each command that is sent. sendSms queues a CommandItem in
 * AppState and then passes the text to sendSmsDirect, which sends it through the default
 * SmsManager with broadcast intents for the sent and delivered reports.
 */
package com.billy.elevator.control;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.billy.elevator.codes.AppState;
import com.billy.elevator.model.CommandItem;

public final class SmsSender {
 
  public static final void sendSms(String message,int code) {
    
    CommandItem item = new CommandItem();
    item.setLabel(message);
    item.setCode(code);
    AppState.enqueueItem(item);
    // AppState.current must be non-null here, since its number is the destination.
    String telNumber = AppState.current.getNumber();
    ToastUtil.traceEnter();
    
    sendSmsDirect(telNumber, message);
    ToastUtil.traceEnter();
    
  }
  
  
  public final static void sendSmsDirect(String telNumber,String message) {
    // AppState.setAppContext must have run before this, because both PendingIntents are built from
    // this Context.
    Context context = AppState.getAppContext();
    SmsManager smsManager = SmsManager.getDefault();
    PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, 
        new Intent("SMS_SEND_ACTION"),0);
    PendingIntent deliverIntent = PendingIntent.getBroadcast(context, 0, 
        new Intent("SMS_DELIVER_ACTION"),0);
    ToastUtil.traceEnter();
    smsManager.sendTextMessage(telNumber, null, message, sentIntent, deliverIntent);
  }
 
}
