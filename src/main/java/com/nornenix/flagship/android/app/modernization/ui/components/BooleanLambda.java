/*
 * Restarts one of two composables that each take a single boolean, choosing between them by the
 * switch value given at construction. invoke ignores its own changed argument. It replays the call
 * with the stored mask after setting bit 0 and passing the mask through updateChangedFlags.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.prodermskinscan.ui.components.ProDermComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanLambda implements Function2 {
   // Selects which composable this lambda restarts.
   public final int $switch_field;
   public final int $$changed;
   public final boolean $isLoading;

   public BooleanLambda(boolean isLoading, int changed, int switchField) {
      this.$switch_field = switchField;
      this.$isLoading = isLoading;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch(this.$switch_field) {
      // Switch value 0 redraws the blocking progress overlay with the stored flag.
      case 0: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         BlockingProgressOverlayKt.BlockingProgressOverlay(this.$isLoading, composer, changed);
         return Unit.INSTANCE;
      }
      // Every switch value other than 0, not only 1, reaches this branch and renders
      // BooleanContent.
      default: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         ProDermComponentsKt.BooleanContent(this.$isLoading, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
