/*
 * Emits ActivationRequested on activationEvents; the function suspends because emit does.
 */
package com.calberel.android.application.offers.modernization.presentation.viewmodel

import uistate.ActivationRequested

/**
 * Emit an activation request.
 */
internal suspend fun OfferViewModel.emitActivationRequested() {
    activationEvents.emit(ActivationRequested)
}
