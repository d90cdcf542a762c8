/*
 * Holds one postal address as Gson reads it from and writes it to the JSON keys named in the
 * SerializedName annotations. Every field is a reference type, so any key missing from the JSON
 * stays null. isValid is a Boolean and so has three states: true, false, or null when the server
 * sent no verdict.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A postal address of a checkout: delivery, billing or a saved one. type tells which.
 */
public class Address implements Serializable {
    /**
     * Fields match their JSON keys through these annotations, so a field can be renamed only while
     * its annotation keeps the key.
     */
    @SerializedName("building")
    private String building;
    @SerializedName("street")
    private String street;
    @SerializedName("locality")
    private String locality;
    @SerializedName("town")
    private String town;
    @SerializedName("county")
    private String county;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("isValid")
    private Boolean isValid;
    /**
     * Free text from the server; this class checks it against no fixed set of values.
     */
    @SerializedName("type")
    private String type;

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

    public Boolean getIsValid() {
        return isValid;
    }

    public String getType() {
        return type;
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

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Has the same effect as setIsValid: both names write the one isValid field and neither keeps
     * separate state.
     */
    public void setValid(Boolean isValid) {
        setIsValid(isValid);
    }

    public void setType(String type) {
        this.type = type;
    }
}
