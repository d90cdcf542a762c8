/*
 * Restarts one of three composables that each take a single no-argument callback: a rich tooltip
 * popup, a tooltip and a row item. The switch value picks the target. Every branch forwards the
 * same callback with the stored mask after setting bit 0 and normalising it.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeWayLambda implements Function2 {
   // Selects which composable this lambda restarts.
   public final int $switch_field;
   public final Function0 $onRezoClick;
   public final int $$changed;

   /**
    * Arguments arrive as changed mask, switch value, callback, which differs from the field order.
    */
   public ThreeWayLambda(int changed, int switchField, Function0 onRezoClick) {
      this.$switch_field = switchField;
      this.$onRezoClick = onRezoClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch(this.$switch_field) {
      case 0: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         GptAITooltipKt.RichTooltipPopup(this.$onRezoClick, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         GptAITooltipKt.GptAITooltip(this.$onRezoClick, composer, changed);
         return Unit.INSTANCE;
      }
      // Every switch value other than 0 and 1, including negatives, renders the row item.
      default: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         ProDermSkinScanHomeScreenKt.UniqueIdRowItem(this.$onRezoClick, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
