package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A call to action of a marketing card: the button's title, the link it opens and its colours.
 */
public class Action implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("textColor")
    private String textColor;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
