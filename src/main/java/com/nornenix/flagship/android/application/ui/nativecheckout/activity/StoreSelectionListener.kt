package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel

/**
 * Told which store the user tapped in the click-and-collect store list: the whole list shown and
 * the index of the tapped row.
 */
interface StoreSelectionListener {
    fun onStoreItemSelected(stores: ArrayList<StoreModel>, position: Int)
}
