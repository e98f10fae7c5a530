/*
 * Builds a screen with two cyclic wheel pickers, one filled by NumericWheelAdapter(10) and one by
 * HighWheelAdapter, which share one change listener and one scroll listener. Clicking the confirm
 * button sends a settings SMS. Its text is the code looked up for 14 with the first wheel's
 * selected index appended; the second wheel's position is not read here. onCreate must set the
 * layout before initVal, because initVal finds both wheels and the button by id.
 */
package com.billy.elevator.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.billy.elevator.R;
import com.billy.elevator.codes.AppState;
import com.billy.elevator.control.ToastUtil;
import com.billy.elevator.control.SmsSender;
import com.billy.elevator.ui.base.BaseActivity;
import com.billy.elevator.ui.component.HighWheelAdapter;
import com.billy.elevator.ui.component.NumericWheelAdapter;
import com.billy.elevator.ui.component.WheelChangeListener;
import com.billy.elevator.ui.component.WheelScrollListener;
import com.billy.elevator.ui.component.WheelView;

public class SettingRingActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = SettingRingActivity.class.getSimpleName();

    private WheelView wheel = null;
    private WheelView wheelHigh = null;
    boolean wheelScrolled;

    private void initVal(){
		wheel = (WheelView)findViewById(R.id.setting_ring_time);
		wheel.setAdapter(new NumericWheelAdapter(10));
		wheel.setCurrentItem(0);
    	wheel.addChangingListener(changedListener);
    	wheel.addScrollingListener(scrolledListener);
    	wheel.setCyclic(true);
    	wheel.setInterpolator(new AnticipateOvershootInterpolator());
    	
    	wheelHigh = (WheelView)findViewById(R.id.setting_ring_high);
    	wheelHigh.setAdapter(new HighWheelAdapter());
    	wheelHigh.setCurrentItem(0);
    	wheelHigh.addChangingListener(changedListener);
    	wheelHigh.addScrollingListener(scrolledListener);
    	wheelHigh.setCyclic(true);
    	wheelHigh.setInterpolator(new AnticipateOvershootInterpolator());
    	
    	findViewById(R.id.setting_ring_btn_sure).setOnClickListener(this);
	}
    
    /**
     * Field initializers run when the activity is constructed, before onCreate calls initVal, so
     * both listeners already exist when they are attached to the wheels.
     */
    WheelScrollListener scrolledListener = new RingWheelListener(this);
    private WheelChangeListener changedListener = new RingWheelStopListener(this);
	
	final void updateStatus() {
		ToastUtil.traceEnter();
		ToastUtil.traceEnter();
    }

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.setting_ring_btn_sure){
			// The index is sent, not a label: with index 3 the message is the code for 14 followed
			// by the digit 3.
			int voiceTime = wheel.getCurrentItem();
			ToastUtil.traceEnter();
			SmsSender.sendSms(AppState.lookupCode(14)+voiceTime, 14);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.setting_ring__layout);
		super.initBackBtn();
		
		initVal();
		
	}
}
