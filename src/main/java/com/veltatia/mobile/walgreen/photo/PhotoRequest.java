/*
 * Holds an image key and a target ImageView, plus an optional label, params or tag. Key and target
 * are final, and the other fields stay null unless the chosen constructor or a later assignment
 * sets them.
 */
package com.veltatia.mobile.walgreen.photo;

import android.widget.ImageView;

import java.util.HashMap;

public final class PhotoRequest {
    public final String key;
    public String label;
    public HashMap params;
    public String tag;
    public final ImageView target;

    public PhotoRequest(String key, String label, HashMap params, ImageView target) {
        this.key = key;
        this.label = label;
        this.params = params;
        this.target = target;
    }

    public PhotoRequest(ImageView target, String key) {
        this.key = key;
        this.target = target;
    }

    public PhotoRequest(String key, ImageView target, String tag) {
        this.key = key;
        this.target = target;
        this.tag = tag;
    }
}
