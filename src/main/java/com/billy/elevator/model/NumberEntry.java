/*
 * Serializable record of one stored phone number: its database id, its name and the number itself.
 */
package com.billy.elevator.model;

import java.io.Serializable;

public final class NumberEntry implements Serializable{
	
	private int id;
	private String name;
	private String number;
	public final int getId() {
		return id;
	}
	public final void setId(int id) {
		this.id = id;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getName() {
		return name;
	}
	public final void setNumber(String number) {
		this.number = number;
	}
	public final String getNumber() {
		return number;
	}
	
	@Override
	public final String toString(){
		// Produces text such as "id:3 name:Home number:123", with unset fields shown as the word
		// null.
		String numberString = "id:"+id+" name:"+name+" number:"+number;
		return numberString;
	}
}
