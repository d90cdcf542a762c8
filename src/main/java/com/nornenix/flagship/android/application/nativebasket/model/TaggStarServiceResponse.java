/*
 * Outer envelope that Gson maps from a reply whose payload sits under "result". Callers reach the
 * run id and success flag through getResult().
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaggStarServiceResponse implements Serializable {
    @SerializedName("result")
    private TaggStarResponse result;

    public TaggStarResponse getResult() {
        return this.result;
    }

    public void setResult(TaggStarResponse taggStarResponse) {
        this.result = taggStarResponse;
    }
}
