/*
 * Carries a card's colours as raw strings, exactly as the server sent them. Nothing here parses or
 * checks them, so a missing key gives null and a bad value passes through until a caller turns it
 * into a colour.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The colours of a marketing card, as hex values or colour names.
 */
public class MarketingTheme implements Serializable {
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("titleColor")
    private String titleColor;
    @SerializedName("bodyTextColor")
    private String bodyTextColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBodyTextColor() {
        return bodyTextColor;
    }
}
