package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The social-proof experience that a request runs under, by its configured id. */
public class TaggstarExperience implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
