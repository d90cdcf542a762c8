/*
 * Timer task that runs on the timer's thread and posts a CarouselTask to the UI thread of the
 * carousel fragment's activity.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.TimerTask;

final class PromoBannerFragment$7 extends TimerTask {
    public static final int TASK_ID = 0;
    public final PromoCarouselFragment fragment;

    public PromoBannerFragment$7(PromoCarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so this tick is dropped.
        if (activity != null) {
            activity.runOnUiThread(new CarouselTask(this, 0));
        }
    }
}
