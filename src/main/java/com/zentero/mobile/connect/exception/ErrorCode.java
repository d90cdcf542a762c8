package com.zentero.mobile.connect.exception;

/**
 * The kinds of payment failure, each with the numeric code that callers compare.
 */
public enum ErrorCode {
    ERROR_CODE_PAYMENT_PROVIDER_INTERNAL_ERROR(1000),
    ERROR_CODE_PAYMENT_PARAMS_INVALID(2000),
    ERROR_CODE_BRAINTREE(3050),
    ERROR_CODE_PAYTO(3060),
    ERROR_CODE_PAZE_CANCELED(3070),
    ERROR_CODE_PAZE_FAILED(3071);

    private final int errorCode;

    ErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
