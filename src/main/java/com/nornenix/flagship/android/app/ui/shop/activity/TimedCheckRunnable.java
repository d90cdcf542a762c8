/*
 * Checks, when run, whether a render result was stamped in the shared AtomicLong in time. If none
 * was, or it was too late, it calls onKlarnaError(true, null). The target is a
 * ProductDetailsPageActivity in mode 0, or a BasketSummaryViewHolder in any other mode.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.utils.LinkCallback;

import java.util.concurrent.atomic.AtomicLong;

import app.basket3.BasketSummaryViewHolder;

public final class TimedCheckRunnable implements Runnable {

    public final int mode;
    public final LinkCallback target;
    public final AtomicLong lastUpdate;
    public final long requestTime;
    public final int minIntervalMillis;

    public TimedCheckRunnable(LinkCallback target, AtomicLong lastUpdate, long requestTime, int minIntervalMillis, int i) {
        this.mode = i;
        this.target = target;
        this.lastUpdate = lastUpdate;
        this.requestTime = requestTime;
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void run() {
        // The AtomicLong is read only when run() executes, so a stamp written after construction
        // is seen.
        long timeoutMillis = minIntervalMillis;
        long startTimeMillis = requestTime;
        AtomicLong lastLoadTimeMillis = lastUpdate;
        LinkCallback callback = target;
        // Report a Klarna failure when no result arrived, or it arrived after the allowed interval
        switch (mode) {
            case 0: {
                ProductDetailsPageActivity page = (ProductDetailsPageActivity) callback;
                // Zero means no result was stamped. Example: requestTime 1000, interval 3000,
                // stamp 3800 gives 2800, so nothing is reported. A stamp of 4500 gives 3500, which
                // is over 3000, so the error is reported. A gap of exactly 3000 is not reported
                // here, and the render callback does not apply it either.
                if (lastLoadTimeMillis.get() == 0L || lastLoadTimeMillis.get() != 0L && lastLoadTimeMillis.get() - startTimeMillis > timeoutMillis) {
                    page.onKlarnaError(true, null);
                }
                return;
            }
            default: {
                BasketSummaryViewHolder page = (BasketSummaryViewHolder) callback;
                if (lastLoadTimeMillis.get() == 0L || lastLoadTimeMillis.get() != 0L && lastLoadTimeMillis.get() - startTimeMillis > timeoutMillis) {
                    page.onKlarnaError(true, null);
                }
                return;
            }
        }
    }
}
