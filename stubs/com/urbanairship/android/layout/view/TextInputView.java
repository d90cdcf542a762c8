/*
 * Stand-in for the text input of an Airship layout (the Airship messaging SDK, which no registry
 * serves): an edit text whose taps reach the listeners added to c.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextInputView extends AppCompatEditText {

    /** The taps on the input; o hands one to every listener. */
    public final Taps c = new Taps();

    public TextInputView(Context context) {
        this(context, null);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class Taps {
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void add(Listener listener) {
            listeners.add(listener);
        }

        public void o(Object tap) {
            for (Listener listener : listeners) {
                listener.onTap(tap);
            }
        }
    }

    public interface Listener {
        void onTap(Object tap);
    }
}
