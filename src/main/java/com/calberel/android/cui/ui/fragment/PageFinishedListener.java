/*
 * Declares a single callback, onPageFinished, with no arguments.
 */
package com.calberel.android.cui.ui.fragment;

public interface PageFinishedListener {
    void onPageFinished();
}
