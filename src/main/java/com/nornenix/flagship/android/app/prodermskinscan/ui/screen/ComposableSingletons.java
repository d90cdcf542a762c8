/*
 * Holds one shared composable lambda that draws the unique-ID hint text, built once from
 * HintTextLambda.INSTANCE with key -1273513603.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda hintTextLambda = ComposableLambdaKt.composableLambdaInstance(-1273513603, false, HintTextLambda.INSTANCE);
}
