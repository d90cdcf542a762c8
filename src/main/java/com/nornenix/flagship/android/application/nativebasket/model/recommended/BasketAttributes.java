package com.nornenix.flagship.android.application.nativebasket.model.recommended;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The catalogue attributes of a recommended product. Each comes as a list of texts, of which the
 * first counts; flags are the texts "true" and "false".
 */
public class BasketAttributes implements Serializable {
    @SerializedName("catentryId")
    private List<String> catentryId;
    @SerializedName("hasPriceAdvantageDeal")
    private List<String> hasPriceAdvantageDeal;
    @SerializedName("isOffer")
    private List<String> isOffer;
    @SerializedName("priceAdvPrice")
    private List<String> priceAdvPrice;
    @SerializedName("promotionalShortDescription")
    private List<String> promotionalShortDescription;
    @SerializedName("unitPrice")
    private List<String> unitPrice;

    public List<String> getCatentryId() {
        return catentryId;
    }

    public List<String> getHasPriceAdvantageDeal() {
        return hasPriceAdvantageDeal;
    }

    public List<String> getIsOffer() {
        return isOffer;
    }

    public List<String> getPriceAdvPrice() {
        return priceAdvPrice;
    }

    public List<String> getPromotionalShortDescription() {
        return promotionalShortDescription;
    }

    public List<String> getUnitPrice() {
        return unitPrice;
    }
}
