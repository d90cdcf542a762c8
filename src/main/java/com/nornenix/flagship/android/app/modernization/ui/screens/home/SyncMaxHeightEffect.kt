/*
 * Suspending effect that copies a measured item height into the shared maximum height when it is
 * larger. This effect never lowers the stored maximum, so repeated runs keep the largest height
 * seen.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SyncMaxHeightEffect(
    private val maxHeight: MutableState<Int>,
    private val itemHeight: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (itemHeight.intValue > maxHeight.value) {
            maxHeight.value = itemHeight.intValue
        }
    }
}
