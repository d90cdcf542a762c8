package com.nornenix.flagship.android.app.utils;

/**
 * Callback interface to listen for click events on Clickable Span
 */
public interface LinkCallback {

    /**
     * This method is called from clickable span click listener
     */
    void onSpanClicked();
}
