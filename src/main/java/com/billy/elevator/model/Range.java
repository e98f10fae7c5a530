/*
 * Mutable pair of int start and end values, both 0 until set; the order between them is not
 * enforced.
 */
package com.billy.elevator.model;

public final class Range {
	private int start = 0;
	private int end = 0;
	public final int getStart() {
		return start;
	}
	public final void setStart(int start) {
		this.start = start;
	}
	public final int getEnd() {
		return end;
	}
	public final void setEnd(int end) {
		this.end = end;
	}
	
	
}
