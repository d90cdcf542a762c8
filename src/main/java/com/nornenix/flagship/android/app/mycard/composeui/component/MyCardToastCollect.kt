/*
 * Collects the product view model's pop-up messages into the shared toast state for as long as the
 * caller's coroutine runs.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel

suspend fun myCardToastCollect(
    productViewModel: ProductViewModel,
    currentPopUpMessage: MutableState<String>,
    showToast: MutableState<Boolean>,
    showToastOrAlert: MutableState<Boolean>
) {
    // Passes showToast before showToastOrAlert, with 0 as the last argument; the error collector
    // passes the flags in the opposite order, with 1.
    productViewModel.popUpMessages.collect(
        MyCardPopUpCollector(currentPopUpMessage, showToast, showToastOrAlert, 0)
    )
}
