/*
 * Emits an event with an empty message and source and a true flag.
 */
package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel

internal suspend fun ProductActionViewModel.resetToastMessageAction() {
    eventChannel.emit(Triple("", "", true))
}
