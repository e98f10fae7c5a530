/*
 * Plain holder that pairs a text label with an int code, starting as null and 0.
 */
package com.billy.elevator.model;

public final class ActionItem {
	private String label = null;

	private int code = 0;

	public ActionItem() {
	}

	public final String getLabel() {
		return label;
	}

	public final void setCode(int number) {
		code = number;
	}

	public final void setLabel(String labelName) {
		label = labelName;
	}

	public final  int getCode() {
		return code;
	}
}
