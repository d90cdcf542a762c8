/*
 * Pairs a Contact with a Name as the contact block of address payloads; Gson uses the field names
 * contact and name as the JSON keys.
 */
package com.nornenix.flagship.android.application.nativebasket.model.address;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.Contact;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.Name;

import java.io.Serializable;

public class ContactDetails implements Serializable {

	private Contact contact;

	private Name name;

	public Contact getContact() {
		return contact;
	}

	public Name getName() {
		return name;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public void setName(Name name) {
		this.name = name;
	}
}
