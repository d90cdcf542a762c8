/*
 * Holds one payment as it moves through the checkout: the PaymentParams it started with, plus the
 * transaction type, redirect URL, 3-D Secure 2 data and brand-specific string pairs that are set
 * on it later. It is a Parcelable, so processor screens can receive it in an intent and return it.
 * writeToParcel and the parcel constructor must keep the same field order. Equality covers all
 * five values, and the hash covers four of them.
 */
package com.zentero.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.payment.PaymentParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One payment: the parameters it was made with and what the transaction response added to it,
 * its type, the redirect URL, the 3-D Secure data and the brand's own values (client tokens,
 * callback and polling URLs) under their names.
 */
public class Transaction implements Parcelable {

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    @NonNull
    private final PaymentParams paymentParams;
    /**
     * Final but mutable: callers add entries through getBrandSpecificInfo, and the map travels
     * with the parcel.
     */
    @NonNull
    private final HashMap<String, String> brandSpecificInfo = new HashMap<>();
    @Nullable
    private TransactionType transactionType;
    @Nullable
    private String redirectUrl;
    @Nullable
    private ThreeDS2Info threeDS2Info;

    public Transaction(@NonNull PaymentParams paymentParams) {
        this.paymentParams = paymentParams;
    }

    protected Transaction(Parcel in) {
        // The class loader of PaymentParams lets subclasses such as TokenPaymentParams be rebuilt
        // from the parcel through their own CREATOR.
        paymentParams = in.readParcelable(PaymentParams.class.getClassLoader());
        int type = in.readInt();
        // A stored -1 means no type was set; any other value is an ordinal, so 1 gives ASYNC.
        transactionType = type < 0 ? null : TransactionType.values()[type];
        redirectUrl = in.readString();
        threeDS2Info = in.readParcelable(ThreeDS2Info.class.getClassLoader());
        // The map arrives as a count followed by that many key and value strings; with a count of
        // 0 it stays empty.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            brandSpecificInfo.put(in.readString(), in.readString());
        }
    }

    @NonNull
    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    @Nullable
    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(@Nullable TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    @Nullable
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setThreeDS2Info(@Nullable ThreeDS2Info threeDS2Info) {
        this.threeDS2Info = threeDS2Info;
    }

    /** The live map: values put into it stay with the transaction. */
    @NonNull
    public Map<String, String> getBrandSpecificInfo() {
        return brandSpecificInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentParams, flags);
        // Null has no ordinal, so -1 marks it for the reader.
        dest.writeInt(transactionType == null ? -1 : transactionType.ordinal());
        dest.writeString(redirectUrl);
        dest.writeParcelable(threeDS2Info, flags);
        dest.writeInt(brandSpecificInfo.size());
        for (Map.Entry<String, String> entry : brandSpecificInfo.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Transaction)) return false;
        Transaction that = (Transaction) o;
        return paymentParams.equals(that.paymentParams)
                && transactionType == that.transactionType
                && Objects.equals(redirectUrl, that.redirectUrl)
                && Objects.equals(threeDS2Info, that.threeDS2Info)
                && brandSpecificInfo.equals(that.brandSpecificInfo);
    }

    @Override
    public int hashCode() {
        // threeDS2Info is left out of the hash; because equals still compares it, equal
        // transactions keep equal hashes.
        return Objects.hash(paymentParams, transactionType, redirectUrl, brandSpecificInfo);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the brand, checkout id, type and redirect URL; the 3-D Secure data and
        // brand-specific values are not included.
        return "Transaction{brand=" + paymentParams.getPaymentBrand() + ", checkoutId=" + paymentParams.getCheckoutId()
                + ", type=" + transactionType + ", redirectUrl=" + redirectUrl + '}';
    }
}
