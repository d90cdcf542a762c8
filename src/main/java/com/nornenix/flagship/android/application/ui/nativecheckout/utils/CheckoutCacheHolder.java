/*
 * Holds one static list shared across the app, and nothing else.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import java.util.ArrayList;

public abstract class CheckoutCacheHolder {
    public static final ArrayList entries = new ArrayList();
}
