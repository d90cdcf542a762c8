package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * The PayPal pay-later message for a price: named content items (the message text, its link,
 * ...) that the product page and the payment screen show.
 */
public class PayPalResponse implements Serializable {
    private List<PayPalContentItem> contentItems;

    public List<PayPalContentItem> getContentItems() {
        return contentItems;
    }
}
