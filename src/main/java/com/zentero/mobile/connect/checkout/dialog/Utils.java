package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Helpers of the checkout screens.
 */
public final class Utils {

    private Utils() {
    }

    /** Opens the page in a Custom Tab, or in the browser where no Custom Tabs service exists. */
    public static void showCustomTabs(@NonNull Context context, @NonNull String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }
}
