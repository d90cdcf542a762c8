/*
 * Payment parameters for the "PAZE" brand, with no fields of their own. The constructor fixes the
 * shopper result URL from CheckoutHelper, and the overridden setter ignores every later value, so
 * that URL stays for the life of the object. Parceling, equality and hashing all defer to the
 * superclass.
 */
package com.zentero.mobile.connect.payment.processor.paze;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.checkout.dialog.CheckoutHelper;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

public class PazePaymentParams extends PaymentParams {

    public static final Parcelable.Creator<PazePaymentParams> CREATOR = new Parcelable.Creator<PazePaymentParams>() {
        @Override
        public PazePaymentParams createFromParcel(Parcel in) {
            return new PazePaymentParams(in);
        }

        @Override
        public PazePaymentParams[] newArray(int size) {
            return new PazePaymentParams[size];
        }
    };

    public PazePaymentParams(@NonNull String checkoutId) throws PaymentException {
        super(checkoutId, "PAZE");

        // Calls the superclass setter directly, because this class's own override discards any
        // value.
        super.setShopperResultUrl(CheckoutHelper.getPazeShopperResultUrl());
    }

    public PazePaymentParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void setShopperResultUrl(@Nullable String shopperResultUrl) {
        //empty method. The shopperResultUrl value was already set on the constructor
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the superclass state is written, which matches the Parcel constructor
        // calling only super(in).
        super.writeToParcel(dest, flags);
    }
}
