package com.billy.elevator.model;

/**
 * One zone: its index and name, starting with index 0 and a null name.
 */
public final class ZoneItem {

	private int code = 0;

	private String label = null;

	public ZoneItem() {
	}

	public final int getIndex() {
		return code;
	}

	public final void setIndex(int number) {
		code = number;
	}

	public final void setName(String labelName) {
		label = labelName;
	}

	public final String getName() {
		return label;
	}

}
