package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;

/**
 * A postal address of the checkout (delivery, billing or a store's), as the checkout service sends
 * and takes it in JSON.
 */
public class Address implements Serializable {

	private String building;

	private String street;

	private String locality;

	private String town;

	private String county;

	private String postcode;

	private String countryCode;

	private String type;

	private Boolean isValid;

	public String getBuilding() {
		return building;
	}

	public String getStreet() {
		return street;
	}

	public String getLocality() {
		return locality;
	}

	public String getTown() {
		return town;
	}

	public String getCounty() {
		return county;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getType() {
		return type;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public void setValid(Boolean isValid) {
		this.isValid = isValid;
	}
}
