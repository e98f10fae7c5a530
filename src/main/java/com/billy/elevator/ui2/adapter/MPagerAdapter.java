/*
 * Serves a fixed list of ready-made views to a ViewPager. Each page's key object is the view
 * itself, so isViewFromObject only needs an identity check.
 */
package com.billy.elevator.ui2.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.billy.elevator.control.ToastUtil;

import java.util.List;

public final class MPagerAdapter extends PagerAdapter {
	private final String tag = "MPagerAdapter";
	private List<View> views = null;

	public MPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public final int getCount() {
		// A null list yields zero pages instead of throwing.
		if (views == null) {
			return 0;
		}
		return views.size();
	}

	public final View getView(int pos) {
		return views.get(pos);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Index 0 places the page first among the container's children; the same list entry is
		// returned as the page key.
		container.addView(views.get(position), 0);
		ToastUtil.traceEnter();
		return views.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object obj) {
		// Removes by position from the list; this is the same view that instantiateItem returned
		// as obj.
		container.removeView(views.get(position));
		ToastUtil.traceEnter();
	}
}
