/*
 * Wraps two platform text-segmentation calls in static helpers: one builds a grapheme-cluster
 * segment finder over text measured with the given paint, another casts an untyped object back to
 * SegmentFinder.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class TextSegmentFinders {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object objectClusterSegmentFinder) {
        return (SegmentFinder) objectClusterSegmentFinder;
    }

    public static void noop() {
    }
}
