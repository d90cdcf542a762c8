package com.nornenix.flagship.android.app.ui.shop.adapter;

/**
 * Reordering these constants changes their ordinal() values.
 */
enum RebuyAdapter$AddOrRemoveBasketApi {
ADD_BASKET,
UPDATE_BASKET,
REMOVE_BASKET,
ADD_FAVOURITE,
REMOVE_FAVOURITE
}
