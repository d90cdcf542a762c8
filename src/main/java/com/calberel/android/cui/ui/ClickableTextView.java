package com.calberel.android.cui.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import util.JsonHelper;

import java.util.Iterator;
import java.util.List;

public class ClickableTextView extends TextView {
    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text with link handling enabled.
     * A non-empty list of clickable words is not supported and ends in an exception.
     *
     * @param text           text of the string to be displayed
     * @param clickableWords words to be made clickable
     */
    public void setTextWithClickableWords(String text, List<Object> clickableWords) {
        // The movement method is set before the list check, so it stays set even when the call
        // throws.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder disclaimerBuilder = new SpannableStringBuilder(text);
        // Only an empty list reaches setText, so no spans are ever added. Any element throws the
        // exception built by JsonHelper, and a null list fails at iterator().
        Iterator<Object> iterator = clickableWords.iterator();
        if (iterator.hasNext()) {
            throw JsonHelper.unsupportedElement(iterator);
        }
        this.setText(disclaimerBuilder, BufferType.SPANNABLE);
    }
}
