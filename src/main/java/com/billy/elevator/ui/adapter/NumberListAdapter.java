/*
 * Adapts a list of NumberEntry objects to ListView rows. getView reuses or inflates a row, fills
 * its name and number views, and attaches tap and long-press handlers that pass the row's entry to
 * the listener. The handlers read the listener field when they fire, so setItemActionListener may
 * come before or after setList.
 */
package com.billy.elevator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.billy.elevator.R;
import com.billy.elevator.model.NumberEntry;
import com.billy.elevator.ui.listener.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each NumberEntry's name and number; a tap or a long press on a row goes to the listener.
 */
public class NumberListAdapter extends BaseAdapter {

	private Context mContext;
	private List<NumberEntry> list = new ArrayList<NumberEntry>();
	private ItemActionListener listener = null;

	public NumberListAdapter(Context context) {
		mContext = context;
	}

	public void setItemActionListener(ItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The list is kept as given and must not be null, since getCount calls size on it.
	 */
	public void setList(List<NumberEntry> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow the order of the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(mContext).inflate(R.layout.number_list_item, parent, false);
		}
		final NumberEntry entry = list.get(position);
		((TextView) row.findViewById(R.id.number_list_item_name)).setText(entry.getName());
		((TextView) row.findViewById(R.id.number_list_item_number)).setText(entry.getNumber());
		// Handlers are set anew on every bind, so a recycled row fires for the entry it shows now.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(entry);
				}
			}
		});
		row.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (listener != null) {
					listener.onItemLongClick(entry);
				}
				// Returning true consumes the long press, so no tap follows it on release.
				return true;
			}
		});
		return row;
	}
}
