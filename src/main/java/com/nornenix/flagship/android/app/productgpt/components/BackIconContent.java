/*
 * Composable lambda that draws the back-arrow icon: it loads a painter from the stored drawable id
 * and passes it, with the stored tint, to TintedIcon.Icon.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    /**
     * Tint, in the packed long form of a Compose Color.
     */
    public final long $tint;
    /**
     * Drawable resource id, loaded again on every invocation that is not skipped.
     */
    public final int $iconRes;

    public BackIconContent(int iconRes, long tint) {
        this.$iconRes = iconRes;
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skips when the caller reports nothing changed (low two bits equal 2, force bit clear)
        // and the composer allows skipping. Otherwise the painter is loaded again from the
        // resource.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-822890922, changed, -1, "com.nornenix.flagship.android.app.productgpt.components.ToolbarCompose.<anonymous>.<anonymous>.<anonymous> (ToolbarCompose.kt:51)");
            }

            int iconRes = this.$iconRes;
            Painter painter = PainterResources_androidKt.painterResource(iconRes, $composer, 0);
            // 48 marks the literal description in slot 1 as static; the modifier is the empty one.
            TintedIcon.Icon(painter, "backArrow", Modifier.Companion, this.$tint, $composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
