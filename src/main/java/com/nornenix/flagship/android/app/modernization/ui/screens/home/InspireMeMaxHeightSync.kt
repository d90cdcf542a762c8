/*
 * Raises maxHeightState to itemHeight only when itemHeight is larger, so the shared maximum never
 * shrinks; 120 then 90 stays 120.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.runtime.MutableIntState

fun syncMaxHeight(
    maxHeightState: androidx.compose.runtime.MutableState<Int>,
    itemHeight: MutableIntState
) {
    if (itemHeight.intValue > maxHeightState.value) {
        maxHeightState.value = itemHeight.intValue
    }
}
