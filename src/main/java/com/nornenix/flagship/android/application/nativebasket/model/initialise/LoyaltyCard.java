/*
 * Maps a loyalty card's JSON with Gson. Every field is a boxed type, so each absent key reads as
 * null rather than zero or false. Point totals use Long while the rate and the bonus use Integer.
 * The getters return what the server sent, and the setters for the number, rate and awarded points
 * let the app fill in a card for an outgoing request.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The loyalty card of a checkout order: its number and points, the rate at which points turn into
 * money, and the points that the order is to award. The payment set-up request carries one too.
 */
public class LoyaltyCard implements Serializable {
    @SerializedName("loyaltyCardNumber")
    private String loyaltyCardNumber;
    /**
     * Long, so a balance beyond the int range still fits; null when absent.
     */
    @SerializedName("linkedCardPoints")
    private Long linkedCardPoints;
    @SerializedName("pointsToCurrencyConversionRate")
    private Integer pointsToCurrencyConversionRate;
    @SerializedName("linkedToRegisteredUser")
    private Boolean linkedToRegisteredUser;
    @SerializedName("earnOnly")
    private Boolean earnOnly;
    @SerializedName("pointsAwardedBase")
    private Long pointsAwardedBase;
    @SerializedName("pointsAwardedBonus")
    private Integer pointsAwardedBonus;

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public Long getLinkedCardPoints() {
        return linkedCardPoints;
    }

    public Integer getPointsToCurrencyConversionRate() {
        return pointsToCurrencyConversionRate;
    }

    public void setPointsToCurrencyConversionRate(Integer pointsToCurrencyConversionRate) {
        this.pointsToCurrencyConversionRate = pointsToCurrencyConversionRate;
    }

    public Boolean getLinkedToRegisteredUser() {
        return linkedToRegisteredUser;
    }

    public Boolean getEarnOnly() {
        return earnOnly;
    }

    /**
     * No getters exist for the awarded points, so these two values leave the object only when Gson
     * serialises it.
     */
    public void setPointsAwardedBase(Long pointsAwardedBase) {
        this.pointsAwardedBase = pointsAwardedBase;
    }

    public void setPointsAwardedBonus(Integer pointsAwardedBonus) {
        this.pointsAwardedBonus = pointsAwardedBonus;
    }
}
