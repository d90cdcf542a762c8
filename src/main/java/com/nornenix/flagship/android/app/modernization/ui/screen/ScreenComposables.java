package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the composable lambda instance used as screen content.
 */
public abstract class ScreenComposables {
    /**
     * Created once at class load with a fixed key. False marks the lambda as not tracked.
     */
    public static final ComposableLambda screenContent = ComposableLambdaKt.composableLambdaInstance(1947597384, false, ComposableContentLambda.modifier);
}
