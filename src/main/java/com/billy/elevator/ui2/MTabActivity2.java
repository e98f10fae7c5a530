/*
 * Shows a swipeable screen of three pages. After the base activity's setup it inflates the tab
 * layout and builds one instance each of three page views. It wraps them in a pager adapter and
 * binds a circle indicator to the pager.
 */
package com.billy.elevator.ui2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.billy.elevator.R;
import com.billy.elevator.ui2.adapter.MPagerAdapter;
import com.billy.elevator.ui2.base.BaseActivityV2;
import com.billy.elevator.ui2.view.CircleIndicator;
import com.billy.elevator.ui2.view.ViewFirst;
import com.billy.elevator.ui2.view.ViewSecond;
import com.billy.elevator.ui2.view.ViewThird;

import java.util.ArrayList;
import java.util.List;

public class MTabActivity2 extends BaseActivityV2 {

	private CircleIndicator circleFlow;
	private ViewPager mViewPager;
	private MPagerAdapter pagerAdapter = null;
	private CircleIndicator mCircle;

	private void initLayout() {

		mViewPager = (ViewPager) findViewById(R.id.viewflow);
		mCircle = (CircleIndicator) findViewById(R.id.viewflowindic);

		List<View> vs = new ArrayList<View>();
		View v1 = new ViewFirst(this);
		View v2 = new ViewSecond(this);
		ViewThird v3 = new ViewThird(this);

		vs.add(v1);
		vs.add(v2);
		vs.add(v3);

		pagerAdapter = new MPagerAdapter(vs);
		mViewPager.setAdapter(pagerAdapter);
		mCircle.setViewPager(mViewPager);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate requests the no-title window feature, which must happen before
		// setContentView below.
		super.onCreate(savedInstanceState);
		// The layout must be set before initLayout, because findViewById looks up the pager and
		// indicator inside it.
		setContentView(R.layout.maintabs_v2);

		initLayout();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}
}
