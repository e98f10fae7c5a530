package com.billy.elevator.ui.listener;

/**
 * Hears a tap and a long press on a list row; each gets the row's item.
 */
public interface ItemActionListener {

	void onClick(Object obj);

	void onItemLongClick(Object obj);
}
