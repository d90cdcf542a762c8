/*
 * Turns a per-model key function into an index-based one by looking each index up in the list; an
 * out-of-range index throws.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import com.nornenix.flagship.android.app.mycard.model.GetMoreFromTelreZaModel

internal class GetMoreFromTelreZaKeyLambda(
    private val key: (GetMoreFromTelreZaModel) -> Any,
    private val items: List<GetMoreFromTelreZaModel>
) : ((Int) -> Any) {
    override fun invoke(i: Int) = key(items[i])
}
