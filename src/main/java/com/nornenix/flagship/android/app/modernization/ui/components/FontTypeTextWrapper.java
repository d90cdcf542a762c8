/*
 * Replays a call to sectionTitleAndViewAllCta with the text, resource id, two font types and click
 * callback captured at construction. invoke uses only its Composer argument and takes its masks
 * from the stored fields.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontTypeTextWrapper implements Function2 {
   public final String $text;
   public final int $resId;
   public final FontType $FontType;
   public final FontType $secondFontType;
   public final Function0 $onClick;
   public final int $$changed;
   public final int $$changed1;

   public FontTypeTextWrapper(String text, int resId, FontType fontType, FontType secondFontType, Function0 onClick, int changed, int changed1) {
      this.$text = text;
      this.$resId = resId;
      this.$FontType = fontType;
      this.$secondFontType = secondFontType;
      this.$onClick = onClick;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the first mask gets bit 0 and passes through updateChangedFlags. The second stored
      // int is handed on exactly as recorded.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      SectionTitleAndViewAllCTAKt.sectionTitleAndViewAllCta(this.$text, this.$resId, this.$FontType, this.$secondFontType, this.$onClick, composer, changed, this.$$changed1);
      return Unit.INSTANCE;
   }
}
