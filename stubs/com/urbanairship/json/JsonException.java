/*
 * Stand-in for the JSON parse error of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.json;

public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
