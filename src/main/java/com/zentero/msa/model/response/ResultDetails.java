/*
 * Extra detail attached to a payment status, holding a single nullable cardholder info string.
 * Unlike Result, it overrides equals and hashCode, so two instances with the same text are equal.
 * PaymentStatusResponse comparisons therefore look at the value rather than the object. The setter
 * returns this to allow chaining.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * This class represents the result details of a "result" object.
 */
@Keep
public class ResultDetails {

    @Nullable
    private String cardholderInfo;

    /**
     * Gets the cardholder info.
     *
     * @return the cardholder info.
     */
    @Nullable
    public String getCardholderInfo() {
        return cardholderInfo;
    }

    /**
     * Sets the cardholder info.
     *
     * @param cardholderInfo the cardholder info.
     *
     * @return this object instance.
     */
    @NonNull
    public ResultDetails setCardholderInfo(@Nullable String cardholderInfo) {
        // Accepts null, which resets the value. equals and hashCode then treat this instance as
        // matching any other instance that holds null.
        this.cardholderInfo = cardholderInfo;
        return this;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultDetails that = (ResultDetails) o;
        return Objects.equals(cardholderInfo, that.cardholderInfo);
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(cardholderInfo);
    }

    /**
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        return "ResultDetails{" +
                "cardholderInfo='" + cardholderInfo + '\'' +
                '}';
    }
}
