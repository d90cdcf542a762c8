/*
 * Customer summary from the home-screen reply: device id, customer number, first name and points
 * figures. Every value is kept as a string exactly as Gson reads it from the short JSON keys, and
 * toJSON writes them back unchanged.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("custDeviceId")
	private String custDeviceId;
	@SerializedName("custNum")
	private String customerNumber;
	@SerializedName("fname")
	private String firstname;
	@SerializedName("points")
	private String points;
	/**
	 * The points and points value arrive as strings, so callers must parse them. An absent key
	 * leaves null.
	 */
	@SerializedName("pointsVal")
	private String pointsVal;
	@SerializedName("clstUpd")
	private String clstUpd;

	public String getCustDeviceId() {
		return custDeviceId;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getPoints() {
		return points;
	}

	public String getPointsValue() {
		return pointsVal;
	}

	/**
	 * Returns the "clstUpd" value as received, with no date parsing.
	 */
	public String getLastUpdated() {
		return clstUpd;
	}

	public String toJSON() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
