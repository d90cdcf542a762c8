/*
 * Tracks the Custom Tab's state in one field that starts at PREPARED. Tab callbacks move it to
 * WARMED_UP, SHOWN, HIDDEN or MINIMIZED, the caller sets LAUNCHED or DISCONNECTED, and getState
 * reads the current value. Each override calls super first so the logging still happens.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.callback

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.browser.customtabs.ExperimentalMinimizationCallback
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState

@OptIn(ExperimentalMinimizationCallback::class)
internal class CustomTabsStateCallback : CustomTabsLoggingCallback() {

    private var state: CustomTabsState = CustomTabsState.PREPARED

    /**
     * Sets DISCONNECTED from any state, with no check.
     */
    fun disconnect() {
        state = CustomTabsState.DISCONNECTED
    }

    /**
     * The state only moves to LAUNCHED from PREPARED or WARMED_UP, so a late call cannot overwrite
     * SHOWN, HIDDEN, MINIMIZED or DISCONNECTED.
     */
    fun markLaunched() {
        if (state == CustomTabsState.PREPARED || state == CustomTabsState.WARMED_UP) {
            state = CustomTabsState.LAUNCHED
        }
    }

    fun getState(): CustomTabsState = state

    override fun onMinimized(extras: Bundle) {
        super.onMinimized(extras)
        state = CustomTabsState.MINIMIZED
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)
        // Event codes other than these two leave the state as it is.
        when (navigationEvent) {
            // tab shown
            5 -> state = CustomTabsState.SHOWN

            // tab hidden
            6 -> state = CustomTabsState.HIDDEN
        }
    }

    override fun onUnminimized(extras: Bundle) {
        super.onUnminimized(extras)
        // Coming back from minimized sets the state to SHOWN again.
        state = CustomTabsState.SHOWN
    }

    override fun onWarmupCompleted(extras: Bundle) {
        super.onWarmupCompleted(extras)
        state = CustomTabsState.WARMED_UP
    }

}
