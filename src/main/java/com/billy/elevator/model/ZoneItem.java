package com.billy.elevator.model;

/**
 * One zone: its index and name, starting with index 0 and a null name.
 */
public final class ZoneItem {

	private int index = 0;

	private String name = null;

	public ZoneItem() {
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

}
