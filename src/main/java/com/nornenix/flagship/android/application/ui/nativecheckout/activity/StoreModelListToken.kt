/*
 * Carries the full ArrayList<StoreModel?>? type so Gson can parse JSON store lists.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.google.gson.reflect.TypeToken

class StoreModelListToken : TypeToken<ArrayList<StoreModel?>?>()
