/*
 * Stand-in for a supplier of the Airship messaging SDK's layout module, which no registry serves.
 */
package com.urbanairship.android.layout.util;

public interface e_2 {
    Object get();
}
