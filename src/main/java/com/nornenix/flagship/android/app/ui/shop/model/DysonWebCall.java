package com.nornenix.flagship.android.app.ui.shop.model;

/**
 * The product tour service's answer for a product: the event ("matchhit" when a tour exists)
 * and the tour's product id. Not Serializable, so that the product page's callback takes it on
 * its object path.
 */
public class DysonWebCall {
    private String event;
    private String product_id;

    public String getEvent() {
        return event;
    }

    public String getProduct_id() {
        return product_id;
    }
}
