/*
 * Pairs a ProgressBar with a LayoutModel as a ProgressCallback, holding a running flag and an
 * interval that starts at 1000 milliseconds.
 */
package com.urbanairship.android.layout.view;

import android.widget.ProgressBar;

import com.urbanairship.android.layout.model.LayoutModel;

import callbacks.ProgressCallback;

public final class ProgressBarAnimator implements ProgressCallback {
    public final LayoutModel layoutModel;
    public long intervalMillis = 1000L;
    public final ProgressBar progressBar;
    /**
     * Starts false, since Java gives boolean fields that default.
     */
    public boolean running;

    public ProgressBarAnimator(ProgressBar progressBar, LayoutModel layoutModel) {
        this.progressBar = progressBar;
        this.layoutModel = layoutModel;
    }
}
