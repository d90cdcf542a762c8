/*
 * Watches the list's layout info as a snapshot flow and passes each new layout to an offer log
 * collector, which shares the given set of logged items across emissions.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.nornenix.flagship.android.app.modernization.ui.screen.OfferLogCollector
import com.nornenix.flagship.android.app.mycard.viewmodel.MyCardRefreshViewModel

suspend fun myCardOfferItemLogging(
    listState: LazyListState,
    loggedItems: MutableState<Set<String>>,
    context: Context,
    myCardRefreshViewModel: MyCardRefreshViewModel
) {
    // This suspends until the caller's coroutine is cancelled, because a snapshot flow does not
    // complete on its own.
    snapshotFlow { listState.layoutInfo }
        .collect(OfferLogCollector(loggedItems, context, myCardRefreshViewModel, 2))
}
