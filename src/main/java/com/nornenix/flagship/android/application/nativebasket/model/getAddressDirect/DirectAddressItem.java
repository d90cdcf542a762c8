/*
 * Gson fills each of the fifteen String fields from the capitalized key in its @SerializedName.
 * There are getters but no setters, so a parsed item cannot be changed.
 */
package com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The parts of one address that the address service retrieves for a chosen search result;
 * DeliveryAddressActivity joins them into the lines of the address form.
 */
public class DirectAddressItem implements Serializable {
    /**
     * Any key absent from the response leaves its field null, so callers joining these parts
     * should check each one for null first.
     */
    @SerializedName("BuildingNumber")
    private String buildingNumber;
    @SerializedName("SubBuilding")
    private String subBuilding;
    @SerializedName("Company")
    private String company;
    @SerializedName("Department")
    private String department;
    /**
     * The JSON key is POBoxNumber, the field poBoxNumber and the getter getPOBoxNumber; renaming
     * either one must leave the annotation value as it is.
     */
    @SerializedName("POBoxNumber")
    private String poBoxNumber;
    @SerializedName("BuildingName")
    private String buildingName;
    @SerializedName("Street")
    private String street;
    @SerializedName("SecondaryStreet")
    private String secondaryStreet;
    @SerializedName("Block")
    private String block;
    @SerializedName("Neighbourhood")
    private String neighbourhood;
    @SerializedName("District")
    private String district;
    @SerializedName("City")
    private String city;
    @SerializedName("Province")
    private String province;
    @SerializedName("PostalCode")
    private String postalCode;
    /**
     * Kept as the raw string from the response, with no checks made here.
     */
    @SerializedName("CountryIso")
    private String countryIso;

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getSubBuilding() {
        return subBuilding;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }

    public String getPOBoxNumber() {
        return poBoxNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getStreet() {
        return street;
    }

    public String getSecondaryStreet() {
        return secondaryStreet;
    }

    public String getBlock() {
        return block;
    }

    public String getNeighbourhood() {
        return neighbourhood;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryIso() {
        return countryIso;
    }
}
