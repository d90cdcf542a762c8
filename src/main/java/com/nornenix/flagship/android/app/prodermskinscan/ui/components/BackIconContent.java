/*
 * Compose content lambda that draws a 32 dp back icon from a drawable resource, with the content
 * description "Back". It skips the work when the composer reports unchanged inputs, and it wraps
 * the drawing in trace events when tracing is active. One shared INSTANCE is used.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.nornenix.flagship.android.app.ui.shop.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no parameter changed; if the composer can also skip, the
        // whole group is skipped and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key 2028228079 is the same one ProDermSkinScanTopAppBarLambdas registers
                // this lambda under.
                ComposerKt.traceEventStart(2028228079, intValue, -1, "com.nornenix.flagship.android.app.prodermskinscan.ui.components.ComposableSingletons$ProdermSkinScanTopAppBarKt.lambda-1.<anonymous> (ProdermSkinScanTopAppBar.kt:42)");
            }
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(32));
            // The trailing 432 and 8 are the changed and defaults bit masks that Compose passes to
            // Icon for this call.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R$drawable.checkout_back_icon, composer, 0), "Back", modifier, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
