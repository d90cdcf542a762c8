/*
 * Holds five string values (two tokens, a personalization id, a user id and a redirect value) that
 * Gson reads from JSON keys fixed by @SerializedName, and can write them back out as JSON text.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestIdentityResponse implements Serializable {

    /**
     * Each annotation repeats its field name, so renaming a Java field leaves the JSON key it maps
     * to unchanged.
     */
    @SerializedName("redirectFromCheckoutLogin")
    private String redirectFromCheckoutLogin;

    @SerializedName("WCToken")
    private String WCToken;

    @SerializedName("WCTrustedToken")
    private String WCTrustedToken;

    @SerializedName("personalizationID")
    private String personalizationID;

    @SerializedName("userId")
    private String userId;

    public String getRedirectFromCheckoutLogin() {
        return redirectFromCheckoutLogin;
    }

    public String getWCToken(){
        return WCToken;
    }

    public String getWCTrustedToken(){
        return WCTrustedToken;
    }

    public String getpersonalizationID(){
        return personalizationID;
    }

    public String getuserId(){
        return userId;
    }

    public void setRedirectFromCheckoutLogin(String redirectFromCheckoutLogin) {
        this.redirectFromCheckoutLogin = redirectFromCheckoutLogin;
    }

    public void setWCToken(String WCToken) {
        this.WCToken = WCToken;
    }

    public void setWCTrustedToken(String WCTrustedToken) {
        this.WCTrustedToken = WCTrustedToken;
    }

    public void setpersonalizationID(String personalizationID) {
       this.personalizationID = personalizationID;
    }

    public void setuserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call; Gson leaves out null fields by default, so only values
        // that are set appear, and the two token values are written out in full.
        return new Gson().toJson(this);
    }
}
