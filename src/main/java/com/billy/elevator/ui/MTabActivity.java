/*
 * Hosts the main screen: three tabs, each running its own activity, switched by radio buttons
 * rather than the TabHost's own indicators. On create it also registers two SmsMsgReceiver
 * instances, one for send results and one for delivery reports, and adds a SendResultHandler to
 * ListenerHub so dispatched send outcomes reach this screen. Both receivers and the handler are
 * released in onDestroy, so their registration must stay paired with it.
 */
package com.billy.elevator.ui;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.bus.ListenerHub;
import com.billy.elevator.receiver.SmsMsgReceiver;

/**
 * 
 * Tab 类，主类
 *
 */
public class MTabActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener{

	private final String TAG = MTabActivity.class.getSimpleName();

	private TabHost tabHost = null;
	
	private Handler mHandler = null;
	
	/**
	 * One receiver per action, each registered with its own IntentFilter and unregistered
	 * separately.
	 */
	private BroadcastReceiver receiver, receiver1;
	
// 私有方法
	
	
	/**
	 * 创建TabSpec通用模板
	 */
	private TabHost.TabSpec buildTabSpec(String tag,
								 int resLabel,
								 int resIcon,
								 final Intent intent) {
		// Each spec pairs a tag, label and icon with the activity Intent run as its content; the
		// tag is what onCheckedChanged switches by.
		return tabHost
				.newTabSpec(tag)
				.setIndicator(getString(resLabel),
						getResources().getDrawable(resIcon))
				.setContent(intent);
	}
	
	private void initHandler(){
		// 处理发送结果的handler
		mHandler = new SendResultHandler(this);
		
		// 注册handler
		ListenerHub.getInstance().addHandler(mHandler);
	}
	
	private void initReceiver(){
		/* 注册短信发送的监听 */
		// 注册接收intent
        IntentFilter intentFilter = new IntentFilter("SMS_SEND_ACTION");  
        
		// 注册接收者
        receiver = new SmsMsgReceiver();
        // Registered at runtime with the custom action strings, so SmsMsgReceiver hears them only
        // while this activity is registered.
        registerReceiver(receiver, intentFilter);
        
        /* 注册短信投递的监听 */
		// 注册接收intent
        IntentFilter intentFilter1 = new IntentFilter("SMS_DELIVER_ACTION");  
        
		// 注册接收者
        receiver1 = new SmsMsgReceiver();
        registerReceiver(receiver1, intentFilter1);
        
	}
	
	private void initTab(){
		RadioButton checkButton =(RadioButton)findViewById(R.id.radio_button0);
		checkButton.setOnCheckedChangeListener(this);
		
		// Only buttons 0, 2 and 3 get listeners, mapped in onCheckedChanged to A_TAB, C_TAB and
		// D_TAB.
		checkButton =(RadioButton)findViewById(R.id.radio_button2);
		checkButton.setOnCheckedChangeListener(this);
		
		checkButton =(RadioButton)findViewById(R.id.radio_button3);
		checkButton.setOnCheckedChangeListener(this);
		
		Intent intent_a = new Intent(this, TabArmDisArmActivity.class);
		
		Intent intent_c = new Intent(this, TabSettingActivity.class);
		
		Intent intent_d = new Intent(this, TabMoreActivity.class);
		
		tabHost = getTabHost();
		TabHost.TabSpec abtSpec;
		
		/* 短信布防与撤防 */
		abtSpec = buildTabSpec("A_TAB", R.string.tab_armunarm, R.drawable.icon_1_n, intent_a);
        //把标签页加入
		tabHost.addTab(abtSpec);

		/* 功能设置 */
		abtSpec = buildTabSpec("C_TAB", R.string.tab_setting, R.drawable.icon_3_n, intent_c);
        //把标签页加入
		tabHost.addTab(abtSpec);
		
		/* 更多 */
		abtSpec = buildTabSpec("D_TAB", R.string.tab_more, R.drawable.icon_4_n, intent_d);
        //把标签页加入
		tabHost.addTab(abtSpec);
	}
	
// 实现基类
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature has to come before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.maintabs);
        
        // AppState receives this context before the tabs and receivers are set up.
        AppState.setAppContext(this);

        /* 初始化Tab标签 */
        initTab();
		
		/* 初始化短信发送接收器 */
		initReceiver();
		
		/* 初始化处理短信发送结果的消息处理器 */
		initHandler();
		
		
        // 默认应该选第一项
        RadioButton checkButton =(RadioButton)findViewById(R.id.radio_button0);
        // toggle fires onCheckedChanged, which uses tabHost from initTab, so this must stay after
        // it; that is how the first tab gets shown.
        checkButton.toggle();
    }
	
	@Override
	protected void onDestroy() {
		// Matches initReceiver; unregisterReceiver throws for a receiver that was never
		// registered.
		unregisterReceiver(receiver);
		unregisterReceiver(receiver1);
		ListenerHub.getInstance().removeHandler(mHandler);
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}


// 实现接口
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previous button fires this callback too; only the newly checked button
		// switches the tab.
		if (isChecked) {
			String tag = "";
			switch (buttonView.getId()) {

			case R.id.radio_button0:
				// 布设和撤防界面
				tag = "A_TAB";
				ToastUtil.traceEnter();
				tabHost.setCurrentTabByTag(tag);
				
				break;
			case R.id.radio_button2:
				ToastUtil.traceEnter();
				tag = "C_TAB";
				tabHost.setCurrentTabByTag(tag);
				
				break;
				
			case R.id.radio_button3:
				ToastUtil.traceEnter();
				tag = "D_TAB";
				tabHost.setCurrentTabByTag(tag);
				
				break;

			default:
				break;
			}		
		}
	}
}
