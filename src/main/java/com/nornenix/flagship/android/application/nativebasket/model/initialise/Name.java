package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;

/**
 * A customer's first and last name, as the checkout service sends and takes it.
 */
public class Name implements Serializable {

	private String first;

	private String last;

	public String getFirst() {
		return first;
	}

	public String getLast() {
		return last;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public void setLast(String last) {
		this.last = last;
	}
}
