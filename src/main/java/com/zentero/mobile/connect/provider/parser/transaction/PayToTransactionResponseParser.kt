/*
 * Copies PayTo redirect parameters onto a Transaction as brand-specific entries and marks it
 * asynchronous. updateTransaction receives the parsed response and the transaction to fill in, and
 * only writes into that transaction.
 */
package com.zentero.mobile.connect.provider.parser.transaction

import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType
import com.zentero.mobile.connect.provider.model.response.transaction.PayToTransactionResponse

internal class PayToTransactionResponseParser :
    AbstractTransactionResponseParser<PayToTransactionResponse>() {
    override fun updateTransaction(
        transactionResponse: PayToTransactionResponse,
        transaction: Transaction
    ) {
        // The type is set to ASYNC only when both the redirect and its parameter list exist. Each
        // name is found with firstOrNull, so the first duplicate wins and an absent name leaves
        // its key unset. Note that "txId" is stored under "txnId".
        transactionResponse.redirect?.parameters?.let { parameters ->
            parameters.firstOrNull { it.name == "pollingUrl" }?.let {
                transaction.brandSpecificInfo["payToStatusUrl"] = it.value
            }
            parameters.firstOrNull { it.name == "txId" }?.let {
                transaction.brandSpecificInfo["txnId"] = it.value
            }
            parameters.firstOrNull { it.name == "validUntil" }?.let {
                transaction.brandSpecificInfo["validUntil"] = it.value
            }

            transaction.transactionType = TransactionType.ASYNC
        }
    }

}
