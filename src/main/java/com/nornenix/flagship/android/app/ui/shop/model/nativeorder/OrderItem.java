package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A line of an order as the order details show it. The order details list also holds section
 * headers as OrderItems flagged isSectionHeader, with their text in sectionHeaderText.
 */
public class OrderItem implements Serializable {
    public String partNumber;
    public int quantity;
    public String itemName;
    public String itemSKU;
    public String itemImageUrl;
    public String itemColor;
    public String itemSize;
    public String brandName;
    public String referenceURI;
    public boolean isPMED;
    public boolean isVatExempt;
    public boolean isFreeGift;
    public DiscountedSubTotal discountedSubTotal;
    public DiscountedSubTotal savings;
    public ArrayList<Message> messages;
    public ArrayList<ItemLevelAppliedPromotionModel> orderItemLevelAppliedPromotions;
    public boolean isSectionHeader;
    public String sectionHeaderText;
}
