/*
 * Holds an int code and a label; only the code can be read back.
 */
package com.billy.elevator.model;

public final class CommandItem {
    private int code;

    private String label;

    public CommandItem() {
    }

    public final int getCode() {
        return code;
    }
    
	public final void setLabel(String label) {
		this.label = label;
	}

    public final void setCode(int code) {
        this.code = code;
    }    
  }
