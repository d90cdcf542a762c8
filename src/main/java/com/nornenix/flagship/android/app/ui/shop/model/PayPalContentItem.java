/*
 * These fields have no annotations, so Gson reads them from the keys "contentItemName" and
 * "contentItemValue", matching the field names exactly.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** One named piece of the PayPal message. */
public class PayPalContentItem implements Serializable {
    private String contentItemName;
    private String contentItemValue;

    public String getContentItemName() {
        return contentItemName;
    }

    public String getContentItemValue() {
        return contentItemValue;
    }
}
