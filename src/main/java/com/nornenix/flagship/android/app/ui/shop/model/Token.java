package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The access token that the help and FAQ service returns; it is stored and sent with the later
 * FAQ requests.
 */
public class Token implements Serializable {
    @SerializedName("token")
    public String token;
}
