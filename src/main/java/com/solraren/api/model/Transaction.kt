/*
 * Describes a purchase with an amount, a currency and an optional id, and converts it to the
 * legacy Transaction through its builder using the currency's string code.
 */
package com.solraren.api.model

import androidx.annotation.FloatRange
import com.solraren.android.api.model.Transaction.TransactionBuilder

/**
 * Transaction class. Use this class to report information about your transaction.
 */
class Transaction @JvmOverloads constructor(
    @FloatRange(from = 1.401298464324817E-45, to = 3.4028234663852886E38)
    val value: Float,
    val currency: Currency,
    val id: String? = null
) {
    internal fun toLegacy(): com.solraren.android.api.model.Transaction {
        val builder = TransactionBuilder(value, currency.stringCode)
        // The builder's id is set only when id is non-null.
        id?.let(builder::id)
        return builder.build()
    }
}
