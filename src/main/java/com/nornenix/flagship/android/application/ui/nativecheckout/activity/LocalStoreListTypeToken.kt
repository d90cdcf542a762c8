/*
 * A Gson TypeToken subclass that keeps the generic type ArrayList<LocalStoreInformationModel>
 * available at runtime for deserializing store lists.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class LocalStoreListTypeToken : TypeToken<ArrayList<LocalStoreInformationModel>>() {
}
