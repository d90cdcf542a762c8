/*
 * Waits three seconds, then clears the lost-connection flag; cancellation during the wait leaves
 * it set.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetConnectivityFlag(
    hasLostConnection: MutableState<Boolean>
) {
    delay(3000L)
    hasLostConnection.value = false
}
