package com.nornenix.flagship.android.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sign-in service's JWT response. Gson fills idToken from the JSON field "id_token".
 */
public class LoginJWT implements Serializable {
    @SerializedName("id_token")
    private String idToken;

    public String getIdToken() {
        return this.idToken;
    }
}
