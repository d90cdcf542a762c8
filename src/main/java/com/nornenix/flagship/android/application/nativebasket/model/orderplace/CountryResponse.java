package com.nornenix.flagship.android.application.nativebasket.model.orderplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The countries that the billing address may be in. The list is changed in place (the home country
 * is moved to the top).
 */
public class CountryResponse implements Serializable {
    @SerializedName("countriesData")
    private ArrayList<Country> countriesData;

    public ArrayList<Country> getCountriesData() {
        return countriesData;
    }
}
