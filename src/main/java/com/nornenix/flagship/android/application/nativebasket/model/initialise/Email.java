package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;

/**
 * A contact email address of the checkout and whether it was found valid.
 */
public class Email implements Serializable {

	private String email;

	private Boolean isValid;

	public String getEmail() {
		return email;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}
}
