/*
 * Replays a call to searchBoxComponent with its captured arguments: the modifier, back and next
 * callbacks, two change callbacks, a route string, the navigation controller and the enabled flag.
 * The stored changed mask gets bit 0 and is normalised. The default mask is passed through
 * unchanged, so the same parameters fall back to defaults again. invoke takes only the Composer
 * from its arguments.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationHostWrapper implements Function2 {
   public final Modifier $modifier;
   public final Function0 $onBackClick;
   public final Function0 $onNextClick;
   public final Function1 $onFirstChange;
   public final Function1 $onSecondChange;
   public final String $route;
   public final NavHostController $navController;
   public final boolean $enabled;
   public final int $$changed;
   /**
    * Bits for the parameters the original caller left to defaults. Where a bit is set,
    * searchBoxComponent uses its default instead of the stored value.
    */
   public final int $$default;

   public NavigationHostWrapper(Modifier modifier, Function0 onBackClick, Function0 onNextClick, Function1 onFirstChange, Function1 onSecondChange, String route, NavHostController navController, boolean enabled, int changed, int defaults) {
      this.$modifier = modifier;
      this.$onBackClick = onBackClick;
      this.$onNextClick = onNextClick;
      this.$onFirstChange = onFirstChange;
      this.$onSecondChange = onSecondChange;
      this.$route = route;
      this.$navController = navController;
      this.$enabled = enabled;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      SearchBoxComponent.searchBoxComponent(this.$modifier, this.$onBackClick, this.$onNextClick, this.$onFirstChange, this.$onSecondChange, this.$route, this.$navController, this.$enabled, composer, changed, this.$$default);
      return Unit.INSTANCE;
   }
}
