/*
 * Holds one shared ComposableLambda, built once at class load from CenteredPromoText.INSTANCE with
 * a fixed key and tracking off.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda =
        ComposableLambdaKt.composableLambdaInstance(-747973585, false, CenteredPromoText.INSTANCE);
}
