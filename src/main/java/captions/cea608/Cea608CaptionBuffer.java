/*
 * Holds the rows of one caption while it is being built. Finished rows go in textLines, the row
 * being typed goes in currentLine, and styleSpans holds that row's style change points. Placement
 * state is kept in indent, tabOffset, colorIndex, rowCount and mode. appendChar and backspace edit
 * currentLine, capping it at 32 characters and pulling style starts back on deletion. buildCue
 * joins the finished rows with the styled current row, trims each to the slots right of the left
 * offset, and turns indent, the offsets and mode into line, position and anchor values for a Cue.
 */
package captions.cea608;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

import subtitles.Cue;

public final class Cea608CaptionBuffer {
    /**
     * Style change points for currentLine, ordered by start offset; buildSpannedText reads each
     * entry's start, style code and underline flag.
     */
    public final ArrayList<CueStyle> styleSpans = new ArrayList<>();
    public final ArrayList<CharSequence> textLines = new ArrayList<>();
    public final StringBuilder currentLine = new StringBuilder();

    public int mode;
    public int indent;
    public int tabOffset;
    public int colorIndex;
    public int rowCount;

    public Cea608CaptionBuffer(int mode, int rowCount) {
        this.mode = mode;
        styleSpans.clear();
        textLines.clear();
        currentLine.setLength(0);
        // The row index starts at 15; buildCue maps rows above 7 to negative line numbers by
        // subtracting 17, so 15 becomes -2.
        indent = 15;
        tabOffset = 0;
        colorIndex = 0;
        this.rowCount = rowCount;
    }

    /**
     * True only when there are no style points, no finished rows and no pending characters.
     */
    public final boolean isEmpty() {
        return styleSpans.isEmpty()
                && textLines.isEmpty()
                && currentLine.length() == 0;
    }

    public final void backspace() {
        int len = currentLine.length();
        if (len > 0) {
            currentLine.delete(len - 1, len);
            // also shrink last style span if needed
            for (int i = styleSpans.size() - 1; i >= 0; i--) {
                CueStyle s = styleSpans.get(i);
                // Walks back from the newest span: each span starting exactly at the old length
                // moves to the new end, and the first span starting anywhere else stops the walk.
                // Example: length 5 with starts 3, 5, 5 becomes length 4 with starts 3, 4, 4.
                if (s.start == len) {
                    s.start = len - 1;
                } else {
                    break;
                }
            }
        }
    }

    public final void appendChar(char c) {
        // Characters past the 32nd are dropped silently, matching the 32-slot width used in
        // buildCue.
        if (currentLine.length() < 32) {
            currentLine.append(c);
        }
    }

    public final Cue buildCue(int captionAlignment) {
        int widthSlots = 32;
        // leftOffset is the starting column and rightOffset is the number of slots to its right;
        // tabOffset 2 with colorIndex 4 gives 6 and 26.
        int leftOffset = tabOffset + colorIndex;
        int rightOffset = widthSlots - leftOffset;

        // Build full text with newlines
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < textLines.size(); i++) {
            CharSequence seq = textLines.get(i);
            // Each finished row is cut to rightOffset characters and followed by a newline, so the
            // newlines count toward ssb's length later.
            if (seq.length() > rightOffset) {
                seq = seq.subSequence(0, rightOffset);
            }
            ssb.append(seq).append('\n');
        }

        // Append current line with styles
        SpannableString spanned = buildSpannedText();
        if (spanned.length() > rightOffset) {
            spanned = (SpannableString) spanned.subSequence(0, rightOffset);
        }
        ssb.append(spanned);

        // With no finished rows and an empty current row there is nothing to show, and the caller
        // gets null.
        if (ssb.length() == 0) {
            return null;
        }

        // Calculate alignment offsets
        int horizontalAlignment = captionAlignment;
        // remainingLength is measured against the whole joined text, newlines included, so several
        // rows can make it negative.
        int remainingLength = rightOffset - ssb.length();
        int startPadding = leftOffset - remainingLength;
        // Integer.MIN_VALUE means the caller left the alignment open. In mode 2, text within 2
        // slots of centered, or wider than the room, gets 1, and positive padding gets 2;
        // everything else gets 0. Example: leftOffset 4, rightOffset 28 and text length 10 give
        // remaining 18 and padding -14, so 0.
        if (horizontalAlignment == Integer.MIN_VALUE) {
            if (mode == 2 && (Math.abs(startPadding) < 3 || remainingLength < 0)) {
                horizontalAlignment = 1;
            } else if (mode == 2 && startPadding > 0) {
                horizontalAlignment = 2;
            } else {
                horizontalAlignment = 0;
            }
        }

        // Compute line/position fractions
        float position =
                (horizontalAlignment == 1)
                        ? 0.5f
                        : (0.1f
                        + ((horizontalAlignment == 2)
                        ? widthSlots - remainingLength
                        : leftOffset)
                        / (float) widthSlots
                        * 0.8f);
        // Above, alignment 1 places the cue at 0.5; otherwise a slot column is mapped onto 0.1 to
        // 0.9 (leftOffset 4 gives 0.1 + 4/32*0.8 = 0.2). For the line, rows above 7 subtract 17,
        // and in mode 1 lower rows drop by rowCount - 1, so row 5 with 3 rows gives 3.
        int line = indent;
        if (line > 7) {
            line -= 17;
        } else if (mode == 1) {
            line -= (rowCount - 1);
        }
        // Only the text, line, position and anchor vary; every other constructor argument is a
        // fixed value, including Color.BLACK.
        return new Cue(ssb,
                Layout.Alignment.ALIGN_NORMAL,
                null,
                null,
                line,                       // line
                1,
                Integer.MIN_VALUE,
                position,                  // position
                horizontalAlignment,                  // anchor
                Integer.MIN_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                false,
                Color.BLACK,
                Integer.MIN_VALUE,
                0f);
    }

    /**
     * Converts styleSpans into spans over a copy of currentLine. Underline, italic and color each
     * keep an open start offset; a span is emitted when its state changes at a style point, and
     * any span still open is closed at the end of the text. Code 8 keeps italic and color, code 7
     * turns italic on and keeps the color, and any other code clears italic and takes its color
     * from Cea608Decoder.STYLE_COLORS.
     */
    public final SpannableString buildSpannedText() {
        // build styled current line
        SpannableStringBuilder ssb = new SpannableStringBuilder(currentLine);
        int start = 0;
        int end = ssb.length();

        int underlineStart = -1;
        int italicStart = -1;
        int currentColor = Color.WHITE;
        int newColor = currentColor;

        boolean italic = false;
        int colorStart = start;

        for (int i = 0; i < styleSpans.size(); i++) {
            CueStyle span = styleSpans.get(i);
            boolean nextUnderline = span.underline;
            int code = span.style;

            // style 8 keeps the previous italic and color state
            if (code == 8) {
                // no change
            } else if (code == 7) {
                italic = true;
            } else {
                italic = false;
                newColor = Cea608Decoder.STYLE_COLORS[code];
            }
            int spanEnd = span.start;
            int nextSpanStart =
                    (i < styleSpans.size() - 1) ? styleSpans.get(i + 1).start : end;
            // A point sharing its start with the next point is skipped: its italic and color state
            // carries forward, but its underline flag is ignored. The last point is compared
            // against the text end.
            if (spanEnd == nextSpanStart) {
                continue; // no change at this position
            }
            // apply underline
            if (underlineStart != -1 && !nextUnderline) {
                ssb.setSpan(new UnderlineSpan(), underlineStart, spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                underlineStart = -1;
            } else if (underlineStart == -1 && nextUnderline) {
                underlineStart = spanEnd;
            }

            // apply italic
            if (italicStart != -1 && !italic) {
                ssb.setSpan(new StyleSpan(Typeface.ITALIC),
                        italicStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                italicStart = -1;
            } else if (italicStart == -1 && italic) {
                italicStart = spanEnd;
            }

            // apply color
            if (newColor != currentColor) {
                // White is the default, so a white stretch gets no span; colorStart then moves to
                // this point.
                if (currentColor != Color.WHITE) {
                    ssb.setSpan(new ForegroundColorSpan(currentColor),
                            colorStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                colorStart = spanEnd;
                currentColor = newColor;
            }
        }
        // close any open spans
        if (underlineStart != -1 && underlineStart != end) {
            ssb.setSpan(new UnderlineSpan(), underlineStart, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (italicStart != -1 && italicStart != end) {
            ssb.setSpan(new StyleSpan(Typeface.ITALIC),
                    italicStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (colorStart != end && currentColor != Color.WHITE) {
            ssb.setSpan(new ForegroundColorSpan(currentColor),
                    colorStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannableString(ssb);
    }
}
