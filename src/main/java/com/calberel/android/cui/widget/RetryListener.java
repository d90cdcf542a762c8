package com.calberel.android.cui.widget;

/**
 * Told when the user closes the keyboard of a WagEditText, so the screen can run its search again.
 */
public interface RetryListener {
    void onRetry();
}
