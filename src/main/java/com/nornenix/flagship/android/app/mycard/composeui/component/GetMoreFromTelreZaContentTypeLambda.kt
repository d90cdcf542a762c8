/*
 * Turns a per-model content-type function into an index-based one; items[i] throws
 * IndexOutOfBoundsException when i lies outside the list.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel

internal class GetMoreFromTelreZaContentTypeLambda(
    private val contentType: (GetMoreFromTelreZaModel?) -> Any?,
    private val items: List<GetMoreFromTelreZaModel>
) : ((Int) -> Any?) {
    override fun invoke(i: Int) = contentType(items[i])
}
