/*
 * A store location from a store search: address, contact details, display name, numeric id and
 * opening hours. Every field has @Expose, so each one is still read and written when Gson is set
 * to skip fields without that annotation.
 */
package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationModel implements Serializable {

    /**
     * The key is Address with a capital A, and displayName maps to lowercase displayname, so
     * incoming JSON must use these exact spellings.
     */
    @Expose
    @SerializedName("Address")
    private StoreAddressModel address;

    @Expose
    @SerializedName("contactDetails")
    private ContactDetailsModel contactDetails;

    @Expose
    @SerializedName("displayname")
    private String displayName;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Starts as an empty list, and Gson builds this class through its no-arg constructor, so the
     * list stays empty when the key is absent. A JSON null or setOperationalHours(null) makes it
     * null. The getter returns this same list, so changes made through it alter the model.
     */
    @Expose
    @SerializedName("operationalHours")
    private ArrayList<StoreOperationalHoursModel> operationalHours = new ArrayList<>();


    public StoreAddressModel getAddress() {
        return address;
    }

    public ContactDetailsModel getContactDetails() {
        return contactDetails;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public ArrayList<StoreOperationalHoursModel> getOperationalHours() {
        return operationalHours;
    }

    public void setAddress(StoreAddressModel address) {
        this.address = address;
    }

    public void setContactDetails(ContactDetailsModel contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationalHours(ArrayList<StoreOperationalHoursModel> operationalHours) {
        this.operationalHours = operationalHours;
    }
}
