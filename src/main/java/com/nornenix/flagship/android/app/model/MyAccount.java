/*
 * Adds an id token to the Gigya account model; Gson fills it from the id_token JSON field, and
 * with no setter only deserialization sets it.
 */
package com.nornenix.flagship.android.app.model;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyAccount extends GigyaAccount implements Serializable {
    @SerializedName("id_token")
    private String idToken;

    public String getIdToken() {
        return this.idToken;
    }

}
