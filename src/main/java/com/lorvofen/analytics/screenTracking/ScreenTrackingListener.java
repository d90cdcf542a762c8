/*
 * Callbacks that receive a non-null ScreenMetric when a screen view starts and ends, and when a
 * screen load starts and ends.
 */
package com.lorvofen.analytics.screenTracking;

import metrics.ScreenMetric;

import org.jetbrains.annotations.NotNull;

public interface ScreenTrackingListener {
    void onViewStarted(@NotNull ScreenMetric metric);

    void onViewEnded(@NotNull ScreenMetric metric);

    void onLoadStarted(@NotNull ScreenMetric metric);

    void onLoadEnded(@NotNull ScreenMetric metric);
}
