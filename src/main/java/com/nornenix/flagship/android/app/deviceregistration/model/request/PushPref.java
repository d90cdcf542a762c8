/*
 * Holds the global push setting as a string and turns itself into JSON with a new Gson instance,
 * where the field name globalEnabled becomes the JSON key.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.request;

import com.google.gson.Gson;

import java.io.Serializable;

public class PushPref implements Serializable {
    private String globalEnabled;

    public PushPref(String globalEnabled) {
        this.globalEnabled = globalEnabled;
    }

    public String getGlobalEnabled() {
        return globalEnabled;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
