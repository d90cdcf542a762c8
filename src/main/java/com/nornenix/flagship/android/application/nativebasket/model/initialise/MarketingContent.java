package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The text of a marketing card: its title and body copy.
 */
public class MarketingContent implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("bodyCopy")
    private String bodyCopy;

    public String getTitle() {
        return title;
    }

    public String getBodyCopy() {
        return bodyCopy;
    }
}
