package com.zentero.mobile.connect.provider.model.response.transaction;

/**
 * The PayTo transaction response; its redirect and the redirect's parameters carry all that the
 * app needs.
 */
public class PayToTransactionResponse extends TransactionResponse {
}
