package com.zentero.mobile.connect.checkout.dialog;

import androidx.annotation.NonNull;

/**
 * The URLs that payment pages return the shopper to. Their scheme is the app's zentero_scheme
 * string, which the processor screens compare incoming redirects with.
 */
public final class CheckoutHelper {

    static final String SCHEME = "com.nornenix.flagship.payments";

    private CheckoutHelper() {
    }

    @NonNull
    public static String getPazeShopperResultUrl() {
        return SCHEME + "://paze";
    }
}
