// Stand-in for part of the 3-D Secure SDK (no registry serves it): the result handed to the challenge
// callback: whether the payment was validated, the outcome and the error, held as given.
package com.solretix.cardinalmobilesdk.models;

public class ValidateResponse {
    public final boolean validated;
    public final CardinalActionCode actionCode;
    public final r5.a_2 error;

    public ValidateResponse(boolean validated, CardinalActionCode actionCode, r5.a_2 error) {
        this.validated = validated;
        this.actionCode = actionCode;
        this.error = error;
    }
}
