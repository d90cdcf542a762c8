package com.nornenix.flagship.android.application.nativebasket.model.directsearch;

import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The results of an address search, with the status and detail of a failed search. Callers pad the
 * list in place, so it is a list that allows adding.
 */
public class SearchAddressResponse extends CheckoutBaseResponseModel {
    @SerializedName("Items")
    private ArrayList<DirectSearchItems> items;

    public ArrayList<DirectSearchItems> getItems() {
        return items;
    }
}
