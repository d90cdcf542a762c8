package com.nornenix.flagship.android.application.nativebasket.model.directsearch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One result of the address search as the shopper types: its id, the text and description shown,
 * and its type (an address, or a group of addresses to search within).
 */
public class DirectSearchItems implements Serializable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Text")
    private String text;
    @SerializedName("Description")
    private String description;
    @SerializedName("Type")
    private String type;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
