package com.google.android.exoplayer2.video;

import app.callbacks.k;

/**
 * Reports the default display to a listener (OneTrustIabHelper reads it from the window manager).
 */
public interface m {
    void j(k listener);
}
