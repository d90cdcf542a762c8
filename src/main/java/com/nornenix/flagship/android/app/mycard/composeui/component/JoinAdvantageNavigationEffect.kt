/*
 * Waits 100 milliseconds, then runs the navigation callback once; cancelling the coroutine during
 * the wait skips the callback.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class JoinAdvantageNavigationEffect(
    private val attemptNavigation: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100L)
        attemptNavigation()
    }
}
