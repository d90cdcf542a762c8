/*
 * Composable lambda that draws the delete icon: a painter loaded from the ic_delete_bin drawable,
 * sized with TintedIcon.sizeModifier(24) and tinted with the stored color, drawn by
 * TintedIcon.Icon.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.nornenix.flagship.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconContent implements Function2 {
    /**
     * Packed Color value, the only input that can differ between instances.
     */
    public final long $tint;

    public DeleteIconContent(long tint) {
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skipped only when the caller reports no change and skipping is allowed. A forced or
        // changed call loads the painter again.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1588033841, changed, -1, "com.nornenix.flagship.android.app.productgpt.components.ToolbarCompose.<anonymous>.<anonymous>.<anonymous> (ToolbarCompose.kt:71)");
            }

            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_delete_bin, $composer, 0);
            float size = (float)24;
            Modifier modifier = TintedIcon.sizeModifier(size);
            long tint = this.$tint;
            // 48 | 384 marks the description and modifier slots as static, so they are not
            // compared. The painter and tint slots are left at 0 (uncertain).
            TintedIcon.Icon(painter, "deleteIcon", modifier, tint, $composer, 48 | 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
