/*
 * Replays a call to AppToolBar with the title, two resource ids, hint, click and search callbacks,
 * view model, enabled flag, IME action, keyboard type and single-line flag. Both changed masks are
 * normalised through updateChangedFlags before the call, and the default mask is passed as is.
 * AppToolBar takes eleven values, more than one int of change bits covers, so two changed fields
 * are kept.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarWrapper implements Function2 {
   public final String $title;
   public final int $labelRes;
   public final int $iconRes;
   public final String $hint;
   public final Function0 $onClick;
   public final Function0 $onSearch;
   public final ProductActionViewModel $viewModel;
   public final boolean $enabled;
   /**
    * Plain ints stored as the caller passed them and forwarded unchanged to AppToolBar.
    */
   public final int $imeAction;
   public final int $keyboardType;
   public final boolean $singleLine;
   public final int $$changed;
   public final int $$changed1;
   public final int $$default;

   public SearchBarWrapper(String title, int labelRes, int iconRes, String hint, Function0 onClick, Function0 onSearch, ProductActionViewModel viewModel, boolean enabled, int imeAction, int keyboardType, boolean singleLine, int changed, int changed1, int defaults) {
      this.$title = title;
      this.$labelRes = labelRes;
      this.$iconRes = iconRes;
      this.$hint = hint;
      this.$onClick = onClick;
      this.$onSearch = onSearch;
      this.$viewModel = viewModel;
      this.$enabled = enabled;
      this.$imeAction = imeAction;
      this.$keyboardType = keyboardType;
      this.$singleLine = singleLine;
      this.$$changed = changed;
      this.$$changed1 = changed1;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // The second word is only normalised and not forced. Bit 0 of the first word already marks
      // the replayed call as forced.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      AppToolBarComposableKt.AppToolBar(this.$title, this.$labelRes, this.$iconRes, this.$hint, this.$onClick, this.$onSearch, this.$viewModel, this.$enabled, this.$imeAction, this.$keyboardType, this.$singleLine, composer, changed, changed1, this.$$default);
      return Unit.INSTANCE;
   }
}
