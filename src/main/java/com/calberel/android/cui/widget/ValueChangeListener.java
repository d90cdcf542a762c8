package com.calberel.android.cui.widget;

/**
 * Told when the user closes the keyboard of a WagEditText, so the screen can take the typed value.
 */
public interface ValueChangeListener {
    void onValueChanged();
}
