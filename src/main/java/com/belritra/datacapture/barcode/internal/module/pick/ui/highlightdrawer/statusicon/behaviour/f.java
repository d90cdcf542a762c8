/*
 * Holds one ComposableLambda created at class load with a fixed key and tracking off, wrapping the
 * action button row lambda singleton.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class f {

    public static final ComposableLambda a = ComposableLambdaKt.composableLambdaInstance(
            -1192096719,
            false,
            ComposableSingletons$ActionButtonRowKt$lambda_1$1.INSTANCE
    );
}
