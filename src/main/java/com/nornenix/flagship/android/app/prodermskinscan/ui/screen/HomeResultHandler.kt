/*
 * Turns one reading of the result state into a side effect. run reads the value once per call, so
 * it must be called again after the state changes. Every handled branch ends with clearMagicUrl on
 * the view model. The dialog flag set here is the same one AddMyResultsContent clears from its
 * dialog callbacks.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.throttle.EventTracker
import app.offers.nav.OfferNavigator
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import urlstate.Error
import urlstate.LoadState
import urlstate.Success
import urlstate.ViewMyResultNoConnection

/**
 * Reacts to `viewMyResultState`: a magic link opens the skin scan; an error
 * is tracked and, like no connection, shows the dialog.
 */
internal class HomeResultHandler(
    private val homeHandlers: OfferNavigator?,
    private val context: Context,
    private val viewModel: ProDermSkinScanViewModel,
    private val viewMyResultState: State<LoadState>,
    private val showDialog: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    fun run() {
        when (val result = viewMyResultState.value) {
            is Success -> {
                val title = context.getString(R.string.str_no_seven_pro_derm_scan)
                // With a null navigator nothing opens, but the URL is still cleared below.
                homeHandlers?.openSkinScan(title, result.url, "MyResults")
                viewModel.clearMagicUrl()
            }

            is Error -> {
                EventTracker.trackEvent(context, "error_message", result.message)
                showDialog.value = true
                // Stores the error's own text, while the no-connection branch stores the
                // connection string.
                errorMessage.value = result.message
                viewModel.clearMagicUrl()
            }

            is ViewMyResultNoConnection -> {
                showDialog.value = true
                errorMessage.value = context.getString(R.string.common_ui_alert_InternetConnection)
                viewModel.clearMagicUrl()
            }

            // Idle and loading states need nothing here.
            else -> {}
        }
    }
}
