/*
 * Waits briefly, then passes whatever item the shared lastRetryItem state holds at that moment to
 * the view model's retry handler.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GetMoreFromTelreZaRetryEffect(
    private val lastRetryItem: MutableState<GetMoreFromTelreZaModel?>,
    private val viewModel: MyCardRefreshViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100L)
        // The state is read only after the delay, so a value set during the wait is used; a null
        // value sends nothing.
        lastRetryItem.value?.let { viewModel.onGetMoreFromTelreZaItemRetryClicked(it) }
    }
}
