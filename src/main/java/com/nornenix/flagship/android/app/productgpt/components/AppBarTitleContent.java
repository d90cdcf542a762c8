/*
 * Draws one tinted icon through TintedIcon.Icon inside a restart group. The body is skipped when
 * every argument reads as unchanged. The method registers IconComposeUpdateScope so that
 * recomposition can call it again with the same arguments.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class AppBarTitleContent {
    public static final void IconCompose(Painter painter, String contentDescription, Modifier modifier, long tint, Composer $composer, int $changed) {
        int dirty;
        Composer composer = $composer.startRestartGroup(-669756066);
        // Each parameter owns a three-bit slot of $changed. A zero slot means the caller did not
        // know, so the value is compared here and the slot is set to the same code (low bit) or
        // the different code (high bit).
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }

        if (($changed & 48) == 0) {
            dirty |= (composer.changed(contentDescription) ? 32 : 16);
        }

        if (($changed & 384) == 0) {
            dirty |= (composer.changed(modifier) ? 256 : 128);
        }

        if (($changed & 3072) == 0) {
            dirty |= (composer.changed(tint) ? 2048 : 1024);
        }

        // Skips only if bit 0, the forced-restart bit, is clear and every slot has its low bit
        // set. For example, $changed 0 with a new description gives dirty 2|32|128|1024 = 1186,
        // and 1186 & 1171 = 1154, so the icon is drawn again.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }

            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-669756066, dirty, -1, "com.nornenix.flagship.android.app.productgpt.components.IconCompose (IconCompose.kt:17)");
            }

            // Mask 8190 passes the four slots on in the same positions but drops bit 0.
            TintedIcon.Icon(painter, contentDescription, modifier, tint, composer, dirty & 8190);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconComposeUpdateScope(painter, contentDescription, modifier, tint, $changed));
        }
    }
}
