package captions.cea608;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import subtitles.Cue;

public final class CueFactory {
  public static final androidx.compose.foundation.lazy.layout.a_2 EMPTY_CUE_SOURCE =
      new androidx.compose.foundation.lazy.layout.a_2(21);

  public final int position;
  public final Cue cue;

  public CueFactory(
      SpannableStringBuilder spannableStringBuilder,
      Layout.Alignment alignment,
      float line,
      int lineAnchor,
      float position,
      int anchor,
      boolean windowColorSet,
      int windowColor,
      int position1) {
    // When no window colour is set, black is forced, so the Cue never carries the caller's unused
    // value.
    if (!windowColorSet) {
      windowColor = Color.BLACK;
    }
    cue = new Cue(spannableStringBuilder,
        alignment,
        null,
        null,
        line,
        0,
        lineAnchor,
        position,
        anchor,
        Integer.MIN_VALUE,
        -Float.MAX_VALUE,
        -Float.MAX_VALUE,
        -Float.MAX_VALUE,
        windowColorSet,
        windowColor,
        Integer.MIN_VALUE,
        0f);
    // position1 is kept apart from the float position that is passed to the Cue.
    this.position = position1;
  }
}
