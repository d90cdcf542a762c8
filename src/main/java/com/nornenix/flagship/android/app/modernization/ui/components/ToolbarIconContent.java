/*
 * Draws the content of a toolbar icon button. It loads a painter for the captured resource id and
 * shows it as an Image with the captured content description. When Compose reports unchanged
 * inputs and allows skipping, it keeps the previous output instead.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarIconContent implements Function2 {
   public final int $icon;
   /**
    * Given to Image for accessibility. A null value marks the image as decorative.
    */
   public final String $contentDescription;

   public ToolbarIconContent(int icon, String contentDescription) {
      this.$icon = icon;
      this.$contentDescription = contentDescription;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      int $changed = ((Number)changedArg).intValue();
      // The low two bits equal to 2 mean nothing changed. The image is reloaded and redrawn only
      // when that fails or the composer cannot skip.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(506101194, $changed, -1, "com.nornenix.flagship.android.app.modernization.ui.components.ToolbarIconButton.<anonymous> (AppToolBarComposable.kt:119)");
         }

         // The painter is resolved from the id during composition, so each new id needs a new
         // instance of this class.
         Painter painter = PainterResources_androidKt.painterResource(this.$icon, $composer, 0);
         ImageKt.Image(painter, this.$contentDescription, null, null, null, 0.0F, null, $composer, 0, 124);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
