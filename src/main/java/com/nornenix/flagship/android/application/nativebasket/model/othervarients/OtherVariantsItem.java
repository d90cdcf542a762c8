package com.nornenix.flagship.android.application.nativebasket.model.othervarients;

import com.nornenix.flagship.android.application.nativebasket.model.BasketInventory;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemAttributes;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Another variant of a basket item, offered in the item's variant picker.
 */
public class OtherVariantsItem implements Serializable {
    /**
     * Starts empty, so a variant without the key is skipped by the picker.
     */
    @SerializedName("attributes")
    private List<BasketItemAttributes> attributes = new ArrayList<>();
    @SerializedName("inventory")
    private BasketInventory inventory;
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("swatchImageUrl")
    private String swatchImageUrl;

    public List<BasketItemAttributes> getAttributes() {
        return attributes;
    }

    public BasketInventory getInventory() {
        return inventory;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getSwatchImageUrl() {
        return swatchImageUrl;
    }
}
