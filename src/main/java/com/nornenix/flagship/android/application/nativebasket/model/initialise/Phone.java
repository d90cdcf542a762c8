package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;

/**
 * A contact phone number of the checkout, its type (such as "Home") and whether it was found
 * valid.
 */
public class Phone implements Serializable {

	private String phone;

	private String type;

	private Boolean isValid;

	public String getPhone() {
		return phone;
	}

	public String getType() {
		return type;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}
}
