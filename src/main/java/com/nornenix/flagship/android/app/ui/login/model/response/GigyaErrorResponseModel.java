package com.nornenix.flagship.android.app.ui.login.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error data that the sign-in service hands back with a failed call, parsed from its JSON.
 */
public class GigyaErrorResponseModel implements Serializable {

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("UID")
    private String uid;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUID() {
        return uid;
    }
}
