/*
 * Payment status response that adds six nullable fields, five strings and one ResultDetails, to
 * the inherited result. Nothing in the class sets these fields, so they are filled from outside
 * and read through getters. equals, hashCode and toString each start from the Response versions,
 * so the result takes part in all three.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

@Keep
public class PaymentStatusResponse extends Response {

    @Nullable
    private String id;
    @Nullable
    private String amount;
    @Nullable
    private String currency;
    @Nullable
    private String paymentBrand;
    @Nullable
    private String ndc;
    @Nullable
    private ResultDetails resultDetails;

    /**
     * Gets the id.
     *
     * @return the id.
     */
    @Nullable
    public String getId() {
        return id;
    }

    /**
     * Gets the amount.
     *
     * @return the amount.
     */
    @Nullable
    public String getAmount() {
        return amount;
    }

    /**
     * Gets the currency.
     *
     * @return the currency.
     */
    @Nullable
    public String getCurrency() {
        return currency;
    }

    /**
     * Gets the paymentBrand.
     *
     * @return the paymentBrand.
     */
    @Nullable
    public String getPaymentBrand() {
        return paymentBrand;
    }

    /**
     * Gets the ndc.
     *
     * @return the ndc.
     */
    @Nullable
    public String getNdc() {
        return ndc;
    }

    /**
     * Gets the resultDetails.
     *
     * @return the resultDetails.
     */
    @Nullable
    public ResultDetails getResultDetails() {
        return resultDetails;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PaymentStatusResponse that = (PaymentStatusResponse) o;
        // Objects.equals counts two nulls as equal. resultDetails is compared by its cardholder
        // info, because ResultDetails overrides equals.
        return Objects.equals(id, that.id) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(currency, that.currency) &&
                Objects.equals(paymentBrand, that.paymentBrand) &&
                Objects.equals(ndc, that.ndc) &&
                Objects.equals(resultDetails, that.resultDetails);
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Passing super.hashCode() as the first value keeps the hash in step with equals, which
        // also checks the superclass first.
        return Objects.hash(super.hashCode(), id, amount, currency, paymentBrand, ndc, resultDetails);
    }

    /**
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null shows as 'null'. The inherited text is
        // appended after the closing brace.
        return "PaymentStatusResponse{" +
                "id='" + id + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", paymentBrand='" + paymentBrand + '\'' +
                ", ndc='" + ndc + '\'' +
                ", resultDetails=" + resultDetails +
                "} " + super.toString();
    }
}
