/*
 * Waits 100 ms, then invokes the product view model's refresh callback if one is set; a null
 * callback is skipped.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import kotlinx.coroutines.delay

suspend fun delayedProductRefresh(productViewModel: ProductViewModel) {
    delay(100)
    productViewModel.onProductRefreshed?.invoke()
}
