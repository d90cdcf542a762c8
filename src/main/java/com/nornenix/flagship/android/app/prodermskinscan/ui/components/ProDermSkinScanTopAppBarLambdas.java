/*
 * Holds a single composable lambda that wraps BackIconContent under key 2028228079, the key
 * BackIconContent also uses for trace events; false is passed as its tracked flag.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProDermSkinScanTopAppBarLambdas {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2028228079, false, BackIconContent.INSTANCE);
}
