package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Holds the two composable lambda singletons of SearchBoxComponent (placeholder text and a sample search box)
public abstract class SearchBoxLambdas {

    /**
     * Each key must equal the traceEventStart key inside its lambda. Keep both in step when either
     * changes.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1704918218, false, SearchBoxPlaceholderLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-682437899, false, SearchBoxSampleLambda.INSTANCE);
}
