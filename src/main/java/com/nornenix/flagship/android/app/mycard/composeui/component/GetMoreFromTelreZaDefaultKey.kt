package com.nornenix.flagship.android.app.mycard.composeui.component

/**
 * A key function that maps every item to null, whatever it is.
 */
internal object GetMoreFromTelreZaDefaultKey : ((Any?) -> Any?) {
    override fun invoke(item: Any?): Any? = null
}
