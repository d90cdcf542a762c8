/*
 * Collects the refresh view model's pop-up events into the same toast state that the product
 * messages use, so both sources share one message slot.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel

suspend fun myCardErrorCollect(
    myCardRefreshViewModel: MyCardRefreshViewModel, currentPopUpMessage: MutableState<String>,
    showToastOrAlert: MutableState<Boolean>,
    showToast: MutableState<Boolean>
) {
    // The two flags are given in swapped order compared with the product collector, and the last
    // argument is 1.
    myCardRefreshViewModel.popUpEvents.collect(
        MyCardPopUpCollector(
            currentPopUpMessage,
            showToastOrAlert,
            showToast,
            1
        )
    )
}
