/*
 * Carries only the result inherited from Response and has no fields of its own.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;

@Keep
public class CheckoutUpdateResponse extends Response {
}
