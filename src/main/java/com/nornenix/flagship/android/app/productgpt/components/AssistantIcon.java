/*
 * Shows an image through the foundation Image composable inside a restart group. The painter comes
 * from the assistant_brand drawable unless a forced restart with valid defaults reuses the one it
 * was given. The description, modifier and content scale are compared against the composer to
 * decide whether the body can be skipped. The resolved painter is stored in a
 * HomeSectionComposable restart lambda for later recompositions.
 */
package com.nornenix.flagship.android.app.productgpt.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.HomeSectionComposable;

public abstract class AssistantIcon {
    public static final void ImageCompose(Painter painter, String contentDescription, Modifier modifier, ContentScale contentScale, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(49999900);
        int dirty;
        if (($changed & 6) == 0) {
            // The painter slot is never compared: if the caller left it unknown, it is simply
            // marked same (2).
            dirty = $changed | 2;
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
            dirty |= (composer.changed(contentScale) ? 2048 : 1024);
        }

        Painter resolvedPainter;
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedPainter = painter;
        } else {
            composer.startDefaults();
            int flags;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -15 clears bits 1 to 3, which leaves the painter slot uncertain for the calls
                // below.
                flags = dirty & -15;
                resolvedPainter = painter;
            } else {
                // On a first or unforced run, the painter comes from the drawable resource,
                // whatever was passed in.
                resolvedPainter = PainterResources_androidKt.painterResource(R.drawable.assistant_brand, composer, 0);
                flags = dirty & -15;
            }

            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(49999900, flags, -1, "com.nornenix.flagship.android.app.productgpt.components.Imagecompose (Imagecompose.kt:16)");
            }

            // 1022 keeps the painter, description and modifier slots in place. Shifting by 3 moves
            // contentScale from slot 3 to Image's slot 4, masked by 57344. Default mask 104 (bits
            // 3, 5 and 6) lets Image apply its own alignment, alpha and colorFilter.
            ImageKt.Image(resolvedPainter, contentDescription, modifier, null, contentScale, 0.0F, null, composer, flags & 1022 | flags << 3 & 57344, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeSectionComposable(resolvedPainter, contentDescription, modifier, contentScale, $changed));
        }
    }
}
