package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;
import java.util.List;

/**
 * How a customer is reached: one email address and a list of phone numbers.
 */
public class Contact implements Serializable {

	private Email email;

	private List<Phone> phones;

	public Email getEmail() {
		return email;
	}

	public List<Phone> getPhones() {
		return phones;
	}

	public void setEmail(Email email) {
		this.email = email;
	}

	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}
}
