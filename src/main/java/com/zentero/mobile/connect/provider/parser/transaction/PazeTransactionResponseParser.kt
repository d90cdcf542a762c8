/*
 * Records Paze redirect details on a Transaction: the callback URL as a brand-specific entry, the
 * redirect's short URL as redirectUrl, and the ASYNC type.
 */
package com.zentero.mobile.connect.provider.parser.transaction

import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType
import com.zentero.mobile.connect.provider.model.response.transaction.PazeTransactionResponse

internal class PazeTransactionResponseParser :
    AbstractTransactionResponseParser<PazeTransactionResponse>() {
    override fun updateTransaction(
        transactionResponse: PazeTransactionResponse,
        transaction: Transaction
    ) {
        transactionResponse.redirect?.parameters?.let { parameters ->
            parameters.firstOrNull { it.name == "paypipeCallbackUrl" }?.let {
                transaction.brandSpecificInfo["paypipeCallbackUrl"] = it.value
            }
        }

        // A redirect with no parameters still sets redirectUrl. The type is set on the following
        // step even when redirect is null, so every transaction passing through here becomes
        // asynchronous.
        transactionResponse.redirect?.let {
            transaction.redirectUrl = it.shortUrl
        }

        transaction.transactionType = TransactionType.ASYNC
    }

}
