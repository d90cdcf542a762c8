/*
 * A plain holder: the constructor copies each of the ten arguments into a final field, and onClick
 * passes them back in the same order.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.calberel.android.modernization.data.model.ProductModel;

/**
 * The "try again" button of the offline alert that ShopUtils.openProductModel shows: it opens the
 * same product again with every argument of the first call.
 */
public final class ProductModelRetryListener implements DialogInterface.OnClickListener {
    /**
     * Final fields fix the arguments at construction, so every click repeats exactly the same
     * call.
     */
    public final Activity activity;
    public final ProductModel product;
    public final String seoUrl;
    public final String searchTerm;
    public final String partNumber;
    public final boolean ssp;
    public final boolean plpVariant1;
    public final String productName;
    public final boolean isFromPMedPIFFlow;
    public final boolean isNativeFav;

    /**
     * Three booleans sit side by side here and in onClick; swapping two of them would still
     * compile but change the retried call.
     */
    public ProductModelRetryListener(Activity activity, ProductModel product, String seoUrl, String searchTerm, String partNumber, boolean ssp, boolean plpVariant1, String productName, boolean isFromPMedPIFFlow, boolean isNativeFav) {
        this.activity = activity;
        this.product = product;
        this.seoUrl = seoUrl;
        this.searchTerm = searchTerm;
        this.partNumber = partNumber;
        this.ssp = ssp;
        this.plpVariant1 = plpVariant1;
        this.productName = productName;
        this.isFromPMedPIFFlow = isFromPMedPIFFlow;
        this.isNativeFav = isNativeFav;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored; each click, however many, starts a new call with the
        // stored values.
        ShopUtils.openProductModel(activity, product, seoUrl, searchTerm, partNumber, ssp, plpVariant1, productName, isFromPMedPIFFlow, isNativeFav);
    }
}
