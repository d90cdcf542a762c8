/*
 * Suspends for the debounce interval in milliseconds; if the coroutine is cancelled meanwhile, the
 * removal callback never runs.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import kotlinx.coroutines.delay

suspend fun removeFromBasketAfterDebounce(
    debounceInterval: Long,
    onRemoveFromBasket : (Int) -> Unit,
    productQuantity : Int
){
    delay(debounceInterval)
    onRemoveFromBasket(productQuantity)
}
