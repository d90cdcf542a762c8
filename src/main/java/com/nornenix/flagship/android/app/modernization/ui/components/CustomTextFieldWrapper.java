/*
 * Serves as the restart entry for customTextField. It stores every argument of one call with its
 * two changed masks and its default mask. When invoked with a Composer, it calls customTextField
 * again with exactly those values. The changed argument of invoke is ignored, and only the stored
 * masks drive skipping. All fields are final, so a call with different arguments needs a new
 * wrapper.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTextFieldWrapper implements Function2 {
   public final Modifier $modifier;
   public final boolean $enabled;
   public final TextStyle $textStyle;
   public final Function1 $onValueChange;
   public final KeyboardOptions $keyboardOptions;
   public final KeyboardActions $keyboardActions;
   public final boolean $singleLine;
   public final int $minLines;
   public final int $maxLines;
   public final String $text;
   public final ComposableLambda $content;
   public final VisualTransformation $visualTransformation;
   public final Shape $shape;
   public final TextFieldColors $colors;
   /**
    * Change masks recorded by the original call. The fourteen parameters need more bits than one
    * int holds, so there are two words.
    */
   public final int $$changed;
   public final int $$changed1;
   /**
    * Bit mask of the parameters the original caller left to defaults. It is passed through so
    * customTextField substitutes the same defaults again.
    */
   public final int $$default;

   public CustomTextFieldWrapper(String text, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, ComposableLambda content, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, int changed, int changed1, int defaults) {
      this.$text = text;
      this.$onValueChange = onValueChange;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$textStyle = textStyle;
      this.$content = content;
      this.$visualTransformation = visualTransformation;
      this.$keyboardOptions = keyboardOptions;
      this.$keyboardActions = keyboardActions;
      this.$singleLine = singleLine;
      this.$maxLines = maxLines;
      this.$minLines = minLines;
      this.$shape = shape;
      this.$colors = colors;
      this.$$changed = changed;
      this.$$changed1 = changed1;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the first changed word gets bit 0, which forces the replayed call to recompose
      // instead of skipping. The second word is normalised unmodified; the default mask is passed as is.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      int defaults = this.$$default;
      // The constructor takes maxLines before minLines and stores each under its own name, so each
      // reaches the matching parameter here.
      CustomTextField.customTextField(this.$text, this.$onValueChange, this.$modifier, this.$enabled, this.$textStyle, this.$content, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$shape, this.$colors, composer, changed, changed1, defaults);
      return Unit.INSTANCE;
   }
}
