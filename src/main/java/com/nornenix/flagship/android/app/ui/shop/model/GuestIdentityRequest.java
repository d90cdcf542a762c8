package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body of the guest identity request: the store only.
 */
public class GuestIdentityRequest implements Serializable {
    @SerializedName("storeId")
    private String storeId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
