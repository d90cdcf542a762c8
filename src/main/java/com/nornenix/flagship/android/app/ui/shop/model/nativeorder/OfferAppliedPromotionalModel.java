package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** A promotion as the order details list it, with whether it is the VAT relief. */
public class OfferAppliedPromotionalModel implements Serializable {
    public ItemLevelAppliedPromotionModel data;
    public boolean isVatExempt;
}
