/*
 * Suspends for the debounce interval, then passes the quantity to the add-to-basket callback.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import kotlinx.coroutines.delay

suspend fun addToBasketAfterDebounce(
    debounceInterval: Long,
    onAddToBasket : (Int)-> Unit,
    productQuantity : Int
){
    delay(debounceInterval)
    onAddToBasket(productQuantity)
}
