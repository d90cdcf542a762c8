package com.nornenix.flagship.android.application.nativebasket.model.getAddressDirect;

import com.nornenix.flagship.android.application.nativebasket.model.base.CheckoutBaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The address retrieved for a chosen search result (the first item is used), with the status and
 * detail of a failed retrieval.
 */
public class GetAddressDirectResponse extends CheckoutBaseResponseModel {
    @SerializedName("Items")
    private ArrayList<DirectAddressItem> items;

    public ArrayList<DirectAddressItem> getItems() {
        return items;
    }
}
