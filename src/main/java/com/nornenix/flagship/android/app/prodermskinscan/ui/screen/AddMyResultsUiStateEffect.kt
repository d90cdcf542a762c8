/*
 * Handles the current add-my-results state. A magic link is sent back to the previous screen and
 * this screen is closed. An error is tracked and passed to the shared view model. A lost
 * connection raises the alert dialog. The error and no-connection paths both reset fetchState to
 * IdleState. Any other state does nothing.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import app.analytics.throttle.EventTracker
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.calberel.android.application.model.PreferenceStore
import uistate.ErrorState
import uistate.IdleState
import uistate.MagicLinkState
import uistate.ResultState
import uistate.ViewMyResultNoConnection

suspend fun AddMyResultsUiStateEffect(
    context: Context,
    navController: NavHostController,
    sharedActivityViewModel: ProDermSkinScanViewModel,
    addMyResultUiState: State<ResultState>,
    uniqueId: MutableState<String>,
    shouldShowAlertDialog: MutableState<Boolean>
) {
    when (val magicLinkState = addMyResultUiState.value) {
        is MagicLinkState -> {
            // Stores the entered unique ID before leaving the screen.
            PreferenceStore.storeSecurityToIdSharedPreference(context, uniqueId.value)
            // Hand the magic link back to the previous screen
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("magicUrl", magicLinkState.url)
            // The magicUrl entry is set on the previous entry's savedStateHandle before the pop,
            // so it is already there when that screen returns.
            navController.popBackStack()
        }
        is ErrorState -> {
            EventTracker.trackProDermSkinScanCTAEvent(context, "error_message", magicLinkState.message)
            sharedActivityViewModel.showErrorState.value = true
            sharedActivityViewModel.errorMessageState.value = magicLinkState.message
            // Once fetchState is reset, the state no longer matches ErrorState, so the banner
            // values above stay as they are until the next fetch.
            sharedActivityViewModel.fetchState.value = IdleState
        }
        is ViewMyResultNoConnection -> {
            shouldShowAlertDialog.value = true
            sharedActivityViewModel.fetchState.value = IdleState
        }
        else -> {}
    }
}
