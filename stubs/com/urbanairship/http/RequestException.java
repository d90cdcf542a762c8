/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the failure of an HTTP
 * request that its request session sends.
 */
package com.urbanairship.http;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
