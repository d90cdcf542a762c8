/*
 * Serves as a DisposableEffect body that attaches an AnalyticsLifecycleObserver to the owner's
 * lifecycle while the effect is active and removes it on dispose. lastTrackedTime is owned by the
 * caller, so the tracking interval carries across re-registrations.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedHashMap

class AnalyticsDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val intervalMs: Long,
    private val pageId: String,
    private val context: Context,
    private val customParams: LinkedHashMap<String, String>,
    private val lastTrackedTime: MutableLongState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is made each time the effect runs, but it shares the caller's
        // lastTrackedTime.
        val observer =
            AnalyticsLifecycleObserver(
                intervalMs = intervalMs,
                pageId = pageId,
                context = context,
                customParams = customParams,
                lastTrackedTime = lastTrackedTime,
            )

        // A lifecycle that is already resumed replays events up to its current state, including
        // ON_RESUME, so a page view can be tracked at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        return scope.onDispose {
            // Removing the observer stops tracking once the effect leaves composition, and the
            // lifecycle no longer holds it.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
