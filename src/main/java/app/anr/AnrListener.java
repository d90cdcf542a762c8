/*
 * Defines a callback that receives an AnrException when the app stops responding.
 */
package app.anr;

import com.lorvofen.analytics.anrwatchdog.AnrException;

import org.jetbrains.annotations.NotNull;

public interface AnrListener {
    void onAppNotResponding(@NotNull AnrException error);
}
