/*
 * Copies each ShowPopUpEvent message into the pop-up state and ignores other events; the call
 * suspends while collecting.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.runtime.MutableState

suspend fun PopUpEventsCollector(shopSearchViewModel: ShopSearchViewModel, currentErrorPopUpMessage: MutableState<String>) {
    shopSearchViewModel.events.collect { event ->
        when (event) {
            is ShowPopUpEvent -> {
                currentErrorPopUpMessage.value = event.message
            }
        }
    }
}
