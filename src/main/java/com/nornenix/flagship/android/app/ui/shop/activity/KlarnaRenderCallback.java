/*
 * Takes the render result of a payment-messaging view and passes it to a
 * ProductDetailsPageActivity in mode 0, or to a BasketSummaryViewHolder in any other mode. Every
 * result stamps the shared AtomicLong with its arrival time. A TimedCheckRunnable built with the
 * same AtomicLong reads that stamp. A result is applied only if it arrives less than
 * minIntervalMillis after requestTime. A null error, or one with an empty name, counts as success.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.utils.LinkCallback;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.osm.RenderResult;

import java.util.concurrent.atomic.AtomicLong;

import app.basket3.BasketSummaryViewHolder;

public final class KlarnaRenderCallback implements RenderResult {

    public final int mode;
    public final LinkCallback target;
    /**
     * TimedCheckRunnable reads a value of zero here as "no result yet". This callback writes the
     * current time for every result, including results that are then ignored.
     */
    public final AtomicLong lastUpdate;
    public final long requestTime;
    /**
     * Acts as a deadline: a result that arrives this many milliseconds or more after requestTime
     * is not applied.
     */
    public final int minIntervalMillis;

    public KlarnaRenderCallback(LinkCallback target, AtomicLong lastUpdate, long requestTime, int minIntervalMillis, int i) {
        this.mode = i;
        this.target = target;
        this.lastUpdate = lastUpdate;
        this.requestTime = requestTime;
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void onResult(KlarnaMobileSDKError error) {

        long timeoutMillis = minIntervalMillis;
        long startTimeMillis = requestTime;
        AtomicLong lastLoadTimeMillis = lastUpdate;
        LinkCallback callback = target;
        switch (mode) {
            case 0: {
                ProductDetailsPageActivity page = (ProductDetailsPageActivity) callback;
                // The stamp is written before the check, so the runnable sees a non-zero time even
                // for a late result. Example: requestTime 1000, result at 4500, interval 3000
                // gives 3500. That is not under 3000, so nothing is applied here, and the runnable
                // reports the error.
                lastLoadTimeMillis.set(System.currentTimeMillis());
                // Results arriving after the allowed interval are ignored
                if (lastLoadTimeMillis.get() - startTimeMillis < timeoutMillis) {
                    if (error == null || TextUtils.isEmpty(error.getName())) {
                        page.setKlarnaVisibility(false);
                    } else {
                        // Passes false, which sets this call apart from the runnable's timeout
                        // call, which passes true.
                        page.onKlarnaError(false, error);
                    }
                }
                return;
            }
            default: {
                BasketSummaryViewHolder page = (BasketSummaryViewHolder) callback;
                lastLoadTimeMillis.set(System.currentTimeMillis());
                if (lastLoadTimeMillis.get() - startTimeMillis < timeoutMillis) {
                    if (error == null || TextUtils.isEmpty(error.getName())) {
                        // klarnaFailed is reset only on this success path; on the error branch the
                        // holder's onKlarnaError is left to handle it.
                        page.klarnaFailed = false;
                        page.updateThirdPartyPaymentInfo(false);
                    } else {
                        page.onKlarnaError(false, error);
                    }
                }
                return;
            }
        }
    }
}
