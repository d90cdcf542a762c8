/*
 * Declares a methodless interface that serves only to tag implementing types.
 */
package com.urbanairship.android.layout.view;

public interface ViewMarker {
}
