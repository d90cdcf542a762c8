package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body of an identity request: the store, and the signed-in shopper's id token when there is
 * one (the guest identity call sends the store alone).
 */
public class LoginIdentityRequest implements Serializable {
    @SerializedName("idToken")
    private String idToken;

    @SerializedName("storeId")
    private String storeId;

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /** The body as JSON; a missing id token is left out. */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
