package com.calberel.android.framework.ui.helper;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

public abstract class ActivityHelper {

    /**
     * Opens the toolbar's overflow menu after a short delay, if it can be
     * shown and is not showing already.
     */
    public static void showOverflowMenuDelayed(final Toolbar toolbar) {
        if(toolbar != null && toolbar.canShowOverflowMenu() && !toolbar.isOverflowMenuShowing()) {
            // new Handler() uses the calling thread's Looper, so call this from a thread that has
            // one, such as the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toolbar.showOverflowMenu();
                }
            }, 100);
        }
    }
}
