package com.nornenix.flagship.android.application.nativebasket.model.orderplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country that an address may be in: its ISO code and the name shown for it.
 */
public class Country implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("displayName")
    private String displayName;

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
