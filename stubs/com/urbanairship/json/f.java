/*
 * Stand-in for the Airship messaging SDK (no registry serves it): a value that can be written as
 * JSON.
 */
package com.urbanairship.json;

public interface f {

    JsonValue toJsonValue();
}
