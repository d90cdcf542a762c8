/*
 * Creates one shared composable lambda when the class initialises, wrapping
 * CloseIconComposable.instance under a fixed group key with the tracking flag set to false.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Holds the composable lambda singleton wrapping CloseIconComposable
public abstract class ComposableSingletonsHolder {

    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-45375560, false, CloseIconComposable.instance);
}
