/*
 * Names the five basket and favourites operations that a caller can request.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

public enum AddOrRemoveBasketApi {
ADD_BASKET,
UPDATE_BASKET,
REMOVE_BASKET,
ADD_FAVOURITE,
REMOVE_FAVOURITE
}
