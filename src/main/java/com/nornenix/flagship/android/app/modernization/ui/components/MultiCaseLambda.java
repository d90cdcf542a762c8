/*
 * Restarts one of four composables that share the argument shape object, object, boolean, object.
 * The targets are a progress dialog, a home banner and connectivity section, a home content
 * composable and a conversation message item. The switch value picks the target and decides how
 * the three Object fields are cast, and a mismatch throws ClassCastException when invoked. The
 * field names fit case 0 only; in the other cases they hold view models, data models, lists and
 * callbacks.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeKt;
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreenKt;
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptConversationScreenKt;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;
import com.calberel.android.modernization.data.model.HomeStaticBannerDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function2 {
   // Selects which composable this lambda restarts.
   public final int $switch_field;
   public final boolean $isLoading;
   public final int $$changed;
   public final Object $loadingMessage;
   public final Object $onDismiss;
   public final Object $dialogTitle;

   /**
    * Pins the switch to 0. Its parameter types match the casts in case 0, so this form cannot
    * build a mismatched instance.
    */
   public MultiCaseLambda(boolean isLoading, String loadingMessage, String onDismiss, Function0 dialogTitle, int changed) {
      this.$switch_field = 0;
      this.$isLoading = isLoading;
      this.$loadingMessage = loadingMessage;
      this.$onDismiss = onDismiss;
      this.$dialogTitle = dialogTitle;
      this.$$changed = changed;
   }

   /**
    * General form. The switch value must match the runtime types of the three objects expected by
    * the chosen case below.
    */
   public MultiCaseLambda(Object loadingMessage, Object onDismiss, boolean isLoading, Object dialogTitle, int changed, int switchField) {
      this.$switch_field = switchField;
      this.$loadingMessage = loadingMessage;
      this.$onDismiss = onDismiss;
      this.$isLoading = isLoading;
      this.$dialogTitle = dialogTitle;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.$switch_field) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         String onDismiss = (String)this.$onDismiss;
         Function0 dialogTitle = (Function0)this.$dialogTitle;
         // Case 0 passes the boolean first, then String, String and Function0 in field order.
         BlockingProgressOverlayKt.ProgressDialogWithLoadingMessage(this.$isLoading, (String)this.$loadingMessage, onDismiss, dialogTitle, composer, changed);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         // Case 1 reads the fields as HomeViewModel, ProductActionViewModel and
         // HomeStaticBannerDataModel, with the boolean third.
         HomeKt.homePageStaticBannerAndConnectivityStatus((HomeViewModel)this.$loadingMessage, (ProductActionViewModel)this.$onDismiss, this.$isLoading, (HomeStaticBannerDataModel)this.$dialogTitle, composer, changed);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         // Case 2 reads PaddingValues, a List and a Function1, with the boolean third.
         ProDermSkinScanHomeScreenKt.ProDermHomeContent((PaddingValues)this.$loadingMessage, (List)this.$onDismiss, this.$isLoading, (Function1)this.$dialogTitle, composer, changed);
         return Unit.INSTANCE;
      }
      // Switch values of 3 and above, and any negative value, land here. The fields are read as
      // ProductGptViewModel, ProductGPTMessage and Function1.
      default: {
         Composer composer = (Composer)composerArg;
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
         ProductGptConversationScreenKt.ProductGptMessageItem((ProductGptViewModel)this.$loadingMessage, (ProductGPTMessage)this.$onDismiss, this.$isLoading, (Function1)this.$dialogTitle, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
