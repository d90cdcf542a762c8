/*
 * Starts the product pop-up collection in its own child coroutine so the caller returns at once;
 * the collection stops when the receiver scope is cancelled.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.myCardToastObserver(
    productViewModel: ProductViewModel,
    currentPopUpMessage: MutableState<String>,
    showToast: MutableState<Boolean>,
    showToastOrAlert: MutableState<Boolean>
) {
    // Without launch, the caller would stay suspended for as long as the collection runs.
    launch {
        myCardToastCollect(
            productViewModel,
            currentPopUpMessage,
            showToast,
            showToastOrAlert
        )
    }
}
