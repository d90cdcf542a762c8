/*
 * Builds the inner body of a custom text field. On each composition it attaches the captured focus
 * requester, a size floor and a remembered focus-change callback to the caller's modifier. It then
 * hands text, callbacks, keyboard settings and line limits to BasicTextField with a blue cursor
 * brush. The frame around the editable text comes from a CustomTextFieldDecorator, wrapped as a
 * remembered composable lambda and passed as the decoration box. Focus changes go to a
 * ContextStateLambda built from the context and the focus-state holder passed in.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import com.nornenix.flagship.android.app.ui.shop.R$color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomTextFieldBody implements Function2 {
   public final Modifier $modifier;
   public final FocusRequester $focusRequester;
   public final Context $context;
   public final String $text;
   public final Function1 $onValueChange;
   public final boolean $enabled;
   public final TextStyle $textStyle;
   public final KeyboardOptions $keyboardOptions;
   public final KeyboardActions $keyboardActions;
   public final boolean $singleLine;
   public final int $maxLines;
   public final int $minLines;
   public final VisualTransformation $visualTransformation;
   /**
    * Passed to both BasicTextField and the decorator, so both observe the same interaction events.
    */
   public final MutableInteractionSource $interactionSource;
   /**
    * Focus-state holder that is handed to the focus-change callback; this body does not read it
    * itself.
    */
   public final MutableState $focusState$delegate;
   /**
    * Extra composable content that goes only to the decorator and is not composed directly here.
    */
   public final ComposableLambda $content;
   public final Shape $shape;
   public final TextFieldColors $colors;

   public CustomTextFieldBody(Modifier modifier, FocusRequester focusRequester, Context context, String text, Function1 onValueChange, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, MutableState focusState, ComposableLambda content, Shape shape, TextFieldColors colors) {
      this.$modifier = modifier;
      this.$focusRequester = focusRequester;
      this.$context = context;
      this.$text = text;
      this.$onValueChange = onValueChange;
      this.$enabled = enabled;
      this.$textStyle = textStyle;
      this.$keyboardOptions = keyboardOptions;
      this.$keyboardActions = keyboardActions;
      this.$singleLine = singleLine;
      this.$maxLines = maxLines;
      this.$minLines = minLines;
      this.$visualTransformation = visualTransformation;
      this.$interactionSource = interactionSource;
      this.$focusState$delegate = focusState;
      this.$content = content;
      this.$shape = shape;
      this.$colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      int $changed = ((Number)changedArg).intValue();
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-766194516, $changed, -1, "com.nornenix.flagship.android.app.modernization.ui.components.CustomTextField.<anonymous> (CustomTextField.kt:79)");
         }

         // The focus requester is attached first and the size floor after it. The floor uses the
         // text-field default value and 44 dp, so the field keeps a minimum size even with empty
         // text.
         Modifier modifier = SizeKt.defaultMinSize_VpY3zN4(FocusRequesterModifierKt.focusRequester(this.$modifier, this.$focusRequester), TextFieldDefaults.INSTANCE.getMinHeight_D9Ej5fM(), Dp.constructor_impl(44));
         // The replace group scopes the remembered-value lookup. Its start and end calls must stay
         // paired around the lookup.
         $composer.startReplaceGroup(-350645891);
         // The callback is rebuilt only when the context instance changes or nothing was stored
         // yet. Otherwise the same callback object is reused across recompositions, and
         // onFocusChanged does not receive a new lambda each time. A different focus-state holder
         // with the same context does not cause a rebuild.
         boolean invalid = $composer.changedInstance(this.$context);
         Object remembered = $composer.rememberedValue();
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new ContextStateLambda(1, this.$context, this.$focusState$delegate);
            $composer.updateRememberedValue(remembered);
         }

         Function1 onFocusChanged = (Function1)remembered;
         $composer.endReplaceGroup();
         // Appended after the focus requester and size floor, so it reports focus for this same
         // element.
         modifier = FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
         long cursorColor = ColorResources_androidKt.colorResource(R$color.blue_color, $composer, 0);
         // The cursor is a solid fill of the blue color resource, independent of the colors
         // argument.
         SolidColor cursorBrush = new SolidColor(cursorColor, null);
         // Remembered under a fixed key with tracking on. Compose reuses one lambda instance and
         // updates the values it captured. Those values are the text, enabled and single-line
         // flags, visual transformation, interaction source, content, shape and colors.
         ComposableLambda innerTextField = ComposableLambdaKt.rememberComposableLambda(-543524183, true, new CustomTextFieldDecorator(this.$text, this.$enabled, this.$singleLine, this.$visualTransformation, this.$interactionSource, this.$content, this.$shape, this.$colors), $composer, 54);
         // The false argument is readOnly and the null is the text-layout callback. The remembered
         // decorator becomes the decoration box that wraps the editable text.
         BasicTextFieldKt.BasicTextField(this.$text, this.$onValueChange, modifier, this.$enabled, false, this.$textStyle, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$visualTransformation, null, this.$interactionSource, cursorBrush, (Function3)innerTextField, $composer, 0, 196608, 4096);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
