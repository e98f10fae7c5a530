package com.billy.elevator.control;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.billy.elevator.codes.AppState;
import com.billy.elevator.model.CommandItem;

public final class SmsSender {
 
  /**
   * The item is queued before sending, so it stays queued even if the send throws. The destination
   * comes from AppState.current, which must already be set.
   */
  public static final void sendSms(String message,int code) {
    
    CommandItem item = new CommandItem();
    item.setLabel(message);
    item.setCode(code);
    AppState.enqueueItem(item);
    String telNumber = AppState.current.getNumber();
 
    StringBuilder sb = new StringBuilder("[sndSmsMsg] ");
    sb.append("destNo:");
    sb.append(telNumber);
    sb.append(" content:");
    sb.append(message);
    String tag = sb.toString();
    ToastUtil.traceEnter();
    
    sendSmsDirect(telNumber, message);
 
    StringBuilder sb2 = new StringBuilder("[sndSmsMsg] ");
    sb2.append("msg:");
    sb2.append(message);
    String tag2 = sb2.toString();
    ToastUtil.traceEnter();
    
  }
  
  
  /**
   * Requires AppState.setAppContext to have been called. Repeated calls reuse the same two pending
   * intents, because their action and request code 0 match.
   */
  public final static void sendSmsDirect(String telNumber,String message) {
    Context context = AppState.getAppContext();
    SmsManager smsManager = SmsManager.getDefault();
    PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, 
        new Intent("SMS_SEND_ACTION"),0);
    PendingIntent deliverIntent = PendingIntent.getBroadcast(context, 0, 
        new Intent("SMS_DELIVER_ACTION"),0);
    StringBuilder sb = new StringBuilder("[snsSmsMsgFinal] ");
    sb.append("telNumber:");
    sb.append(telNumber);
    sb.append(" msg:");
    sb.append(message);
    String tag = sb.toString();
    ToastUtil.traceEnter();
    // Send and delivery results arrive as broadcasts with the actions SMS_SEND_ACTION and
    // SMS_DELIVER_ACTION.
    smsManager.sendTextMessage(telNumber, null, message, sentIntent, deliverIntent);
  }
 
}
