/*
 * A facet's title and its FilterElement options, with no setters here; elements stays null until
 * something fills it.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/** A group of sort or rating options. */
public class Facet implements Serializable {
    private String text;
    private List<FilterElement> elements;

    public String getText() {
        return text;
    }

    public List<FilterElement> getElements() {
        return elements;
    }
}
