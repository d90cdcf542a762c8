package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the basket inventory service's answer: the stock data of the parts asked for.
 */
public class VariantInventory implements Serializable {
    @SerializedName("inventory")
    private List<BasketInventory> inventory;

    public List<BasketInventory> getInventory() {
        return inventory;
    }
}
