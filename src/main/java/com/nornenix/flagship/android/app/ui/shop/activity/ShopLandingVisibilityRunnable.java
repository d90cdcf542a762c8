package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import app.dispatch2.CallbackHandler;
import platform.BuildInfo;

import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.u1;
import com.google.android.exoplayer2.w1_2;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Mode 0 switches the landing screen between content and error views; any other mode pushes the
 * flag into the player reached through the handler payload.
 */
public final class ShopLandingVisibilityRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public ShopLandingVisibilityRunnable(int mode, Object target, boolean isVisible) {
        this.mode = mode;
        this.target = target;
        this.flag = isVisible;
    }

    @Override
    public final void run() {
        boolean isVisible = this.flag;
        Object dp = this.target;
        switch (this.mode) {
            case 0: {
                ShopLandingActivity activity = (ShopLandingActivity) dp;
                View view = activity.categoryLayout;
                if (view != null) {
                    // The flag refers to the error state: true hides the category layout and shows
                    // the error view; a null view is skipped.
                    view.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                }
                View view2 = activity.errorView;
                if (view2 != null) {
                    view2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default: {
                CallbackHandler handler = (CallbackHandler) dp;
                handler.getClass();
                int i = BuildInfo.sdkInt;
                w1_2 player = ((u1) handler.payload).a;
                // Apply the new value only when it changed, then notify the player's listeners
                if (player.A != isVisible) {
                    player.A = isVisible;
                    player.i.w(isVisible);
                    // The listener set is a CopyOnWriteArraySet, so a listener may add or remove
                    // listeners during this loop without breaking it.
                    for (k1_2 listener : (CopyOnWriteArraySet<k1_2>) player.h) {
                        listener.w(player.A);
                    }
                }
            }
        }
    }
}
