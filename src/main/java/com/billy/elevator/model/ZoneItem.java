package com.billy.elevator.model;

/**
 * The same label-and-code shape as ActionItem, starting with a null label and code 0.
 */
public final class ZoneItem {

	private int code = 0;

	private String label = null;

	public ZoneItem() {
	}

	public final int getCode() {
		return code;
	}

	public final void setCode(int number) {
		code = number;
	}

	public final void setLabel(String labelName) {
		label = labelName;
	}

	public final String getLabel() {
		return label;
	}

}
