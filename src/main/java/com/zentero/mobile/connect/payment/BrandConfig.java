package com.zentero.mobile.connect.payment;

import android.os.Parcelable;

/**
 * The settings that one payment brand needs in checkout (such as the PayPal and Venmo
 * configurations), passed along in a Parcel and named by the brand they configure.
 */
public interface BrandConfig extends Parcelable {
    String getPaymentBrand();
}
