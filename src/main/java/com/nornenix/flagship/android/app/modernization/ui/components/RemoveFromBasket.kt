/*
 * Passes the quantity straight to the removal callback, with no delay.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

fun removeFromBasket(onRemoveFromBasket : (Int)-> Unit, productQuantity : Int){
    onRemoveFromBasket(productQuantity)
}
