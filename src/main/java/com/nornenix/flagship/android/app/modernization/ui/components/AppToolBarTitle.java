/*
 * Draws a toolbar title as composable content. Given a Composer and a changed mask, it either
 * keeps the previous output or renders the captured title in a bold font with the blue color
 * resource and ellipsis overflow. The title is shifted right by the captured start padding. Both
 * values are fixed at construction, so a new title or padding needs a new instance.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import com.nornenix.flagship.android.app.ui.shop.R$color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppToolBarTitle implements Function2 {
   /**
    * Horizontal offset in dp applied to the title. Zero leaves the title at its natural start
    * position.
    */
   public final int $siteViewStartPadding;
   public final String $title;

   public AppToolBarTitle(int siteViewStartPadding, String title) {
      this.$siteViewStartPadding = siteViewStartPadding;
      this.$title = title;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      int $changed = ((Number)changedArg).intValue();
      // The low two bits equal to 2 mean the inputs are unchanged. Only then, and only if the
      // composer allows skipping, is redrawing skipped.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Trace start and end are both gated on the same check and must stay paired around the
         // body.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1655655116, $changed, -1, "com.nornenix.flagship.android.app.modernization.ui.components.AppToolBarComposable.<anonymous> (AppToolBarComposable.kt:44)");
         }

         // Moves the title along x by the padding; the y offset is a fixed zero dp.
         Modifier modifier = OffsetKt.offset_VpY3zN4(Modifier.Companion, Dp.constructor_impl(this.$siteViewStartPadding), Dp.constructor_impl(0));
         FontType fontType = FontType.BootsSharpBold;
         // colorResource reads the color from the current resources during composition, so the
         // title color comes from the resource rather than from a caller.
         long color = ColorResources_androidKt.colorResource(R$color.blue_color, $composer, 0);
         int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
         TextComposables.textComposable(this.$title, modifier, fontType, color, 18, null, 0, 0, 0, overflow, 1, 0, false, null, $composer, 805331328, 6, 14816);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
