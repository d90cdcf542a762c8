/*
 * Invokes the given tracking callback once, directly, from a suspending context.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

internal suspend fun runOnTrackLaunch(onTrackLaunch: () -> Unit) {
    onTrackLaunch()
}
