package com.zentero.mobile.connect.provider.model.response.transaction;

/**
 * The BancontactLink transaction response; its redirect and the redirect's parameters carry all that the
 * app needs.
 */
public class BancontactLinkTransactionResponse extends TransactionResponse {
}
