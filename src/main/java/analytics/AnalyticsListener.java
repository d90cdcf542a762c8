/*
 * Callback contract: takes submitted timers, supplies metric string fields, and hears
 * before/after-sleep events.
 */
package analytics;

import com.lorvofen.analytics.Timer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsListener
{
    void onTimerSubmit(@NotNull Timer timer);

    @NotNull
    Map<String, String> getMetricFields();

    void onBeforeSleep();

    void onAfterSleep();
}
