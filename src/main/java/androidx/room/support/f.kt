package androidx.room.support

import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel

/**
 * The store-list map's marker match (kind 9, the one its callers use): true for the store whose
 * uniqueRandomId, as text, is the tapped marker's tag, which the map sets that way.
 */
class f(private val tag: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(store: Any?): Boolean = ("" + (store as StoreModel).uniqueRandomId) == tag
}
