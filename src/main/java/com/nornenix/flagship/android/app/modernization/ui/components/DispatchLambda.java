/*
 * Restarts either a toolbar icon button or a pager dot indicator, chosen by the switch value, from
 * three captured values. In case 0 the second and third fields are cast to String and Function0.
 * Otherwise they are cast to PagerState and Function1. A caller must pair the switch value with
 * matching types, or the cast throws ClassCastException at invoke time.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
   // Selects which composable this lambda restarts.
   public final int $switch_field;
   /**
    * The same int is the first argument in both branches.
    */
   public final int $icon;
   public final int $$changed;
   /**
    * Loosely typed: a content description String for the button, a PagerState for the indicator.
    */
   public final Object $contentDescription;
   public final Function $onClick;

   public DispatchLambda(int icon, Object contentDescription, Function onClick, int changed, int switchField) {
      this.$switch_field = switchField;
      this.$icon = icon;
      this.$contentDescription = contentDescription;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch(this.$switch_field) {
      case 0: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         AppToolBarComposableKt.ToolbarIconButton(this.$icon, (String)this.$contentDescription, (Function0)this.$onClick, composer, changed);
         return Unit.INSTANCE;
      }
      // Every switch value other than 0 takes this branch.
      default: {
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         PromoBannerComposables.DotIndicator(this.$icon, (PagerState)this.$contentDescription, (Function1)this.$onClick, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
