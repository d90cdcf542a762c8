/*
 * Customer details that Gson reads from JSON and ORMLite maps to the "Offer_Customer" table. Only
 * the points, points value and the two last-update fields carry DatabaseField. First name, last
 * name and country code therefore live in memory and JSON but are not stored in or reloaded from
 * the table. The setters let callers fill an object before it is saved, and toJson writes every
 * field back out.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Offer_Customer")
public class CustomerInfo implements Serializable {
	/**
	 * Not a DatabaseField, so after a round trip through the table this value comes back null. The
	 * same holds for lastName and countryCode.
	 */
	@SerializedName("fname")
	private String firstName;
	@SerializedName("lname")
	private String lastName;
	@SerializedName("ctryCode")
	private String countryCode;
	@SerializedName("points")
	@DatabaseField(columnName = "points")
	private String points;
	@SerializedName("pointsVal")
	@DatabaseField(columnName = "points_val")
	private String pointsVal;
	/**
	 * The date and the timestamp come from different keys, "lstUpd" and "clstUpd", and go to
	 * separate columns.
	 */
	@SerializedName("lstUpd")
	@DatabaseField(columnName = "last_updated_date")
	private String lastUpdate;
	@SerializedName("clstUpd")
	@DatabaseField(columnName = "last_updated_time_stamp")
	private String lastUpdateTimeStamp;

	public String getCountryCode() {
		return countryCode;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public String getLastUpdateTimeStamp() {
		return lastUpdateTimeStamp;
	}

	public String getPoints() {
		return points;
	}

	public String getPointsVal() {
		return pointsVal;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
		this.lastUpdateTimeStamp = lastUpdateTimeStamp;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setPointsVal(String pointsVal) {
		this.pointsVal = pointsVal;
	}

	/**
	 * Return customer details as Json
	 */
	public String toJson() {
		// Gson includes the name and country fields here even though the table does not keep them.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
