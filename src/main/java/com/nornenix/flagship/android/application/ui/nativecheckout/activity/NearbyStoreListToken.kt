/*
 * A Gson TypeToken subclass that captures ArrayList<LocalStoreInformationModel>, so the generic
 * type survives erasure when a store list is parsed.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import com.nornenix.flagship.android.application.nativebasket.model.address.LocalStoreInformationModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class NearbyStoreListToken : TypeToken<ArrayList<LocalStoreInformationModel>>() {

}
