package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** What a social-proof event is about: the product's part number as label and a value. */
public class TaggstarEventData implements Serializable {
    private String label;
    private String value;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
