package com.zentero.mobile.connect.provider.model.response.transaction;

/**
 * The Paze transaction response; its redirect and the redirect's parameters carry all that the
 * app needs.
 */
public class PazeTransactionResponse extends TransactionResponse {
}
