/*
 * Starts two collectors as sibling coroutines in the receiver scope: one for product toast events
 * and one for shop-search pop-up messages.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.ErrorEventsEffect(productViewModel:ProductActionViewModel, context: Context, currentErrorToastMessage: MutableState<String>, shopSearchViewModel: ShopSearchViewModel, currentErrorPopUpMessage: MutableState<String>) {
    // Collect toast and pop-up error events
        launch { ProductEventsCollector(productViewModel, context, currentErrorToastMessage) }

        // Each collector suspends in collect, so a sequential call would hold the second back
        // until the first ends.
        launch { PopUpEventsCollector(shopSearchViewModel, currentErrorPopUpMessage) }
    }
