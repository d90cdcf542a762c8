/*
 * Carries card details plus the checkout id and brand held by PaymentParams, built either from the
 * public constructor or rebuilt from a Parcel by CREATOR. getParamsForRequest flattens the card
 * fields into a key-value map for a request. writeToParcel and the Parcel constructor must keep
 * the same field order, parent state first, so an instance survives being passed through a Parcel.
 * equals and hashCode both include the parent's result, so two instances match only when the
 * inherited state and all five card fields agree.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class InstallmentPlansParams extends PaymentParams {

    public static final Parcelable.Creator<InstallmentPlansParams> CREATOR = new Parcelable.Creator<InstallmentPlansParams>() {
        @Override
        public InstallmentPlansParams createFromParcel(Parcel source) {
            return new InstallmentPlansParams(source);
        }

        @Override
        public InstallmentPlansParams[] newArray(final int size) {
            return new InstallmentPlansParams[size];
        }
    };
    private final String cvv;
    private final String cardNumber;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cardHolderName;

    /**
     * Reads the parent's state first, then the five strings in the exact order writeToParcel
     * writes them; reordering either side shifts every later value into the wrong field.
     */
    public InstallmentPlansParams(final Parcel source) {
        super(source);
        cvv = source.readString();
        // A null card number in the parcel fails at once with IllegalArgumentException instead of
        // leaving the field null, which keeps getCardNumber non-null for parcelled copies.
        cardNumber = Optional.ofNullable(source.readString()).orElseThrow(() -> cardNumberNullException());
        expiryMonth = source.readString();
        expiryYear = source.readString();
        cardHolderName = source.readString();
    }

    /**
     * checkoutId and paymentBrand are handed to the parent constructor before the card fields are
     * stored unchanged.
     */
    public InstallmentPlansParams(@NonNull final String checkoutId,
            @androidx.annotation.Nullable final String paymentBrand,
            @Nullable final String cvv,
            @NonNull final String cardNumber,
            @Nullable final String expiryMonth,
            @Nullable final String expiryYear,
            @Nullable final String cardHolderName) throws PaymentException {
        super(checkoutId, paymentBrand);
        this.cvv = cvv;
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardHolderName = cardHolderName;
    }

    private static IllegalArgumentException cardNumberNullException() {
        return new IllegalArgumentException("cardNumber must not be null");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        InstallmentPlansParams that = (InstallmentPlansParams) o;
        return Objects.equals(cvv, that.cvv) &&
                Objects.equals(cardNumber, that.cardNumber) &&
                Objects.equals(expiryMonth, that.expiryMonth) &&
                Objects.equals(expiryYear, that.expiryYear) &&
                Objects.equals(cardHolderName, that.cardHolderName);
    }

    @androidx.annotation.Nullable
    public String getCardHolderName() {
        return cardHolderName;
    }

    @androidx.annotation.NonNull
    public String getCardNumber() {
        return cardNumber;
    }

    @androidx.annotation.Nullable
    public String getCvv() {
        return cvv;
    }

    @androidx.annotation.Nullable
    public String getExpiryMonth() {
        return expiryMonth;
    }

    @androidx.annotation.Nullable
    public String getExpiryYear() {
        return expiryYear;
    }

    @Override
    @androidx.annotation.NonNull
    public Map<String, String> getParamsForRequest() {
        // A fresh map is built on each call, so changes made by the caller do not touch this
        // object; null card fields are stored as null values, which HashMap allows.
        final Map<String, String> params = new HashMap<>();
        params.put("card.cvv", cvv);
        params.put("card.number", cardNumber);
        params.put("card.expiryMonth", expiryMonth);
        params.put("card.expiryYear", expiryYear);
        params.put("card.holder", cardHolderName);
        // The brand comes from the parent through getPaymentBrand, and source is a fixed value
        // added to every request.
        params.put("paymentBrand", getPaymentBrand());
        params.put("source", "MSDK");
        return params;
    }

    @Override
    public int hashCode() {
        // Hashes the parent's hash code together with the same card fields that equals compares,
        // so equal objects hash alike.
        return Objects.hash(super.hashCode(), cvv, cardNumber, expiryMonth, expiryYear, cardHolderName);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Parent data goes first because the Parcel constructor calls super(source) before reading
        // the card fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cvv);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expiryMonth);
        dest.writeString(this.expiryYear);
        dest.writeString(this.cardHolderName);
    }
}
