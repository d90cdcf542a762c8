/*
 * Login reply holding a card number, customer number, message and session id. Gson reads these
 * fields and toJson writes them back.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable class contains custom login response check getter methods for
 * access code details
 */
public class LoginResponse implements Serializable {

	/**
	 * Mapped from the short keys "adCard" and "custNum" rather than from the field names.
	 */
	@SerializedName("adCard")
	private String telreZa;
	@SerializedName("custNum")
	private String customerNumber;

	/**
	 * With no SerializedName, Gson matches these two fields by their own names, "message" and
	 * "sessionID", so the JSON keys must match exactly.
	 */
	private String message;

	private String sessionID;

	public String getTelreZa() {
		return telreZa;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getMessage() {
		return message;
	}

	public String getSessionID() {
		return sessionID;
	}

	/**
	 * Return login response as Json format
	 */
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
