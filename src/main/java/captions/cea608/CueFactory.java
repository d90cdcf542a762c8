/*
 * Wraps an ExoPlayer Cue, built from caption text and placement values with the line always set as
 * a fraction, and keeps a separate int in position.
 */
package captions.cea608;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import com.google.android.exoplayer2.text.Cue;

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
    // Without a set window color, windowColor becomes black but is never applied; the builder gets
    // a window color only when windowColorSet is true.
    if (!windowColorSet) {
      windowColor = Color.BLACK;
    }
    Cue.Builder builder = new Cue.Builder()
        .setText(spannableStringBuilder)
        .setTextAlignment(alignment)
        .setLine(line, Cue.LINE_TYPE_FRACTION)
        .setLineAnchor(lineAnchor)
        .setPosition(position)
        .setPositionAnchor(anchor);
    if (windowColorSet) {
      builder.setWindowColor(windowColor);
    }
    cue = builder.build();
    this.position = position1;
  }
}
