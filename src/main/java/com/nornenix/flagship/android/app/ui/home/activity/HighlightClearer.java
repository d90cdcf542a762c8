/*
 * Clears the favourite icon's foreground, undoing the highlight that
 * FavouriteNative.animateSelection set, once its delay ends.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

final class HighlightClearer implements Runnable {
    public final FavouriteNative activity;

    public HighlightClearer(FavouriteNative activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.favIcon.setForeground(null);
    }
}
