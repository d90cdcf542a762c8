/*
 * Stand-in for a lookup of the Airship messaging SDK's layout module, which no registry serves:
 * a value by its key, or null when there is none.
 */
package com.urbanairship.android.layout.util;

public interface c_2 {
    String get(String key);
}
