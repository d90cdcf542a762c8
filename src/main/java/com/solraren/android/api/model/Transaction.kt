package com.solraren.android.api.model

/**
 * A transaction of the legacy API: its value in a currency (the ISO 4217 letter code) and an
 * optional id. Built with [TransactionBuilder].
 */
class Transaction private constructor(val value: Float, val currency: String, val id: String?) {

    class TransactionBuilder(private val value: Float, private val currency: String) {
        private var transactionId: String? = null

        fun id(id: String): TransactionBuilder {
            transactionId = id
            return this
        }

        fun build(): Transaction = Transaction(value, currency, transactionId)
    }
}
