/*
 * Hides a visible toast after two seconds; if the toast is already hidden, it returns at once.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun toastAutoHide(showToast: MutableState<Boolean>) {
    if (showToast.value) {
        delay(2000)
        showToast.value = false
    }
}
