/*
 * Starts the error collection in its own child coroutine so the caller returns at once; the
 * collection stops when the receiver scope is cancelled.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.myCardErrorObserver(
    myCardRefreshViewModel: MyCardRefreshViewModel,
    currentPopUpMessage: MutableState<String>,
    showToastOrAlert: MutableState<Boolean>,
    showToast: MutableState<Boolean>
) {
    // Without launch, the caller would stay suspended for as long as the collection runs.
    launch {
        myCardErrorCollect(
            myCardRefreshViewModel,
            currentPopUpMessage,
            showToastOrAlert,
            showToast
        )
    }
}
