/*
 * Runs once per launch: when the error flag is set, it continues checkout and then clears the
 * flag, and otherwise does nothing.
 */
package com.nornenix.flagship.android.application.ui.nativebasket.components

import androidx.compose.runtime.State
import com.nornenix.flagship.android.app.viewmodel.AddOnItemsViewModel

/**
 * Continues to checkout when the add-on items could not be loaded, then
 * resets the error flag of [AddOnItemsViewModel].
 */
internal class AddOnItemsCheckoutCollector(
    private val onContinueCheckout: () -> Unit,
    private val addOnItemsViewModel: AddOnItemsViewModel,
    private val dataError: State<Boolean>
) {
    suspend fun run() {
        if (dataError.value) {
            onContinueCheckout()
            // Cleared after the callback, so a later run does not continue checkout again for the
            // same error.
            addOnItemsViewModel.dataError.value = false
        }
    }
}
