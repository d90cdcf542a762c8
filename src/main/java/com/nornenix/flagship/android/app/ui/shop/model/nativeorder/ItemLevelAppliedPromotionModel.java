package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/**
 * A promotion applied to an order or an order line: its code, kind (type, subType), text and
 * amount; isSTW marks a promotion of the store's own scheme.
 */
public class ItemLevelAppliedPromotionModel implements Serializable {
    public String code;
    public String type;
    public String subType;
    public String description;
    public boolean isSTW;
    public DiscountedSubTotal amount;
}
