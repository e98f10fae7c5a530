/*
 * Turns the system's SMS send-result and delivery broadcasts into Message objects dispatched
 * through the shared ListenerHub, so registered Handlers learn the outcome. A send result reaches
 * listeners as what 0 on success, or as what -1 with arg1 holding the SmsManager error code for
 * the four failures it checks; delivery results are only traced.
 */
package com.billy.elevator.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.telephony.SmsManager;

import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.bus.ListenerHub;

/**
 * 短信发送同时接收广播处理类
 */
public class SmsMsgReceiver extends BroadcastReceiver {

    private final String tag = SmsMsgReceiver.class.getSimpleName();
    
//私有方法
    
    private static void postResultMessage(int result) {
        Message msg = Message.obtain();
        msg.what = -1;
        msg.arg1 = result;
        // 通知外部各个监听者
        ListenerHub.getInstance().dispatch(msg);
    }
    
// 实现基类	
    
    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast without an action cannot be routed, so it is dropped before any tracing.
        if(intent == null || intent.getAction() == null){
            return;
        }

        // intent对应不同的action在不同的系统声明周期调用，
        // 只会收到与自身注册了的相同的action
        String action = intent.getAction();
        ToastUtil.traceEnter();
        
        
        // 如果是短信发送的回调
        if (action.equals("SMS_SEND_ACTION")) {
        	
            // getResultCode reads the code the sender attached to this broadcast; send result
            // codes other than the five checked below match no branch, so no listener hears of
            // them.
            int resultCode = getResultCode();
            
            // 如果短信发送成功
            if (resultCode == Activity.RESULT_OK) {
            	ToastUtil.traceEnter();
            	
            	Message msg = Message.obtain();
            	
            	// what 0 marks success and carries no arg1; every failure uses what -1 instead.
            	msg.what = 0;
            	
            	// 监听者，通知发送成功
            	ListenerHub.getInstance().dispatch(msg);

            } else if (resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
            	ToastUtil.traceEnter();
            	
            	Message msg = Message.obtain();
            	// Same shape as postResultMessage builds: what -1, arg1 the result code.
            	msg.what = -1;
            	msg.arg1 = resultCode;
            	
            	// 通知监听者，发送失败
            	ListenerHub.getInstance().dispatch(msg);
            	
            // 无线网络故障
            } else if (resultCode == SmsManager.RESULT_ERROR_RADIO_OFF) {
            	ToastUtil.traceEnter();
                postResultMessage(resultCode);
                
            // PDU故障
            } else if (resultCode == SmsManager.RESULT_ERROR_NULL_PDU) {
            	ToastUtil.traceEnter();
                postResultMessage(resultCode);
                
            // 服务故障
            } else if (resultCode == SmsManager.RESULT_ERROR_NO_SERVICE) {
            	ToastUtil.traceEnter();
                postResultMessage(resultCode);
            }
            
        // 短信投递回调
        } else if (action.equals("SMS_DELIVER_ACTION")) {
            ToastUtil.traceEnter();
            // Delivery outcomes are only traced in every branch; nothing is dispatched, so
            // listeners never see them.
            int resultCode = getResultCode();
            
            // 投递成功
            if (resultCode == Activity.RESULT_OK) {
            	ToastUtil.traceEnter();
            	
            // 投递失败
            } else if (resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE) {
            	ToastUtil.traceEnter();
            	
            // 其他情况
            } else {
            	ToastUtil.traceEnter();
            }
        }
    }
}
