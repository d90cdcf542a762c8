/*
 * Stand-in for the view helper of Airship layouts (the Airship messaging SDK, which no registry
 * serves): applies a model's state to its view. Called members only.
 */
package com.urbanairship.android.layout.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.urbanairship.android.layout.model.a_2;

import java.util.Objects;

public final class g_2 {
    private g_2() {
    }

    /** Hides the soft keyboard from the window that holds the view. */
    public static void e(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the new state's background colour on the view, over the base drawable when one is
     * given; a state whose colour has not changed leaves the view as it is.
     */
    public static void i(View view, Drawable base, a_2 oldState, a_2 newState) {
        if (oldState != null && Objects.equals(oldState.backgroundColor, newState.backgroundColor)) {
            return;
        }
        Drawable color = newState.backgroundColor == null ? null : new ColorDrawable(newState.backgroundColor);
        if (base == null) {
            view.setBackground(color);
        } else if (color == null) {
            view.setBackground(base);
        } else {
            view.setBackground(new LayerDrawable(new Drawable[] {base, color}));
        }
    }
}
