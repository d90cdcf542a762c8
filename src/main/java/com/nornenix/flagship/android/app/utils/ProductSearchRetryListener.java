/*
 * A plain holder: the constructor copies each of the seventeen arguments into a final field, and
 * onClick passes them back in the same order.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import java.util.List;

/**
 * The "try again" button of the offline alert that ShopUtils.openProductFromSearch shows: it opens
 * the same product again with every argument of the first call.
 */
public final class ProductSearchRetryListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * The list is kept by reference, not copied, so changes made to it after construction show up
     * in the retry.
     */
    public final List<ShopSearchHits> shopSearchHitsList;
    public final ShopSearchHits shopSearchHits;
    public final String seoUrl;
    public final String searchTerm;
    public final String partNumber;
    /**
     * Typed as Object and passed through as is.
     */
    public final Object ctaType;
    /**
     * Seven booleans follow in a run; the constructor and onClick must keep them in one order,
     * since swapping two of them still compiles but changes which flag the retry sets.
     */
    public final boolean ssp;
    public final boolean plpVariant1;
    public final boolean plpVariant2;
    public final boolean slpVariant1;
    public final boolean slpVariant2;
    public final boolean isFav;
    /**
     * productName comes after the run of booleans and before the last three.
     */
    public final String productName;
    public final boolean isFromPMedPIFFlow;
    public final boolean isNativeFav;
    public final boolean categoryFromBuyAgain;

    public ProductSearchRetryListener(Activity activity, List<ShopSearchHits> shopSearchHitsList, ShopSearchHits shopSearchHits, String seoUrl, String searchTerm, String partNumber, Object ctaType, boolean ssp, boolean plpVariant1, boolean plpVariant2, boolean slpVariant1, boolean slpVariant2, boolean isFav, String productName, boolean isFromPMedPIFFlow, boolean isNativeFav, boolean categoryFromBuyAgain) {
        this.activity = activity;
        this.shopSearchHitsList = shopSearchHitsList;
        this.shopSearchHits = shopSearchHits;
        this.seoUrl = seoUrl;
        this.searchTerm = searchTerm;
        this.partNumber = partNumber;
        this.ctaType = ctaType;
        this.ssp = ssp;
        this.plpVariant1 = plpVariant1;
        this.plpVariant2 = plpVariant2;
        this.slpVariant1 = slpVariant1;
        this.slpVariant2 = slpVariant2;
        this.isFav = isFav;
        this.productName = productName;
        this.isFromPMedPIFFlow = isFromPMedPIFFlow;
        this.isNativeFav = isNativeFav;
        this.categoryFromBuyAgain = categoryFromBuyAgain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialog and which are ignored; each click, however many, makes a new call with the stored
        // values.
        ShopUtils.openProductFromSearch(activity, shopSearchHitsList, shopSearchHits, seoUrl, searchTerm, partNumber, ctaType, ssp, plpVariant1, plpVariant2, slpVariant1, slpVariant2, isFav, productName, isFromPMedPIFFlow, isNativeFav, categoryFromBuyAgain);
    }
}
