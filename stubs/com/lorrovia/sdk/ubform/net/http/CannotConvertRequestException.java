// Stand-in for the feedback SDK's HTTP layer (com.lorrovia.sdk.ubform, not served by any registry
// under this name): a request of the SDK that cannot be turned into a Volley request.
package com.lorrovia.sdk.ubform.net.http;

public class CannotConvertRequestException extends Exception {
    public CannotConvertRequestException(String message) {
        super(message);
    }
}
