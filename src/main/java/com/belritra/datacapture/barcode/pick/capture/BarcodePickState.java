package com.belritra.datacapture.barcode.pick.capture;

/**
 * Where an item stands in a pick flow.
 */
public enum BarcodePickState {
    PICKING,
    PICKED,
    CORRECT_ITEM,
    WRONG_ITEM,
    NON_PICKABLE
}
