package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The image of a marketing card: its address, its alternative text and its size when given.
 */
public class ForegroundImage implements Serializable {
    @SerializedName("src")
    private String src;
    @SerializedName("alt")
    private String alt;
    @SerializedName("height")
    private Integer height;
    @SerializedName("width")
    private Integer width;

    public String getSrc() {
        return src;
    }

    public String getAlt() {
        return alt;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }
}
