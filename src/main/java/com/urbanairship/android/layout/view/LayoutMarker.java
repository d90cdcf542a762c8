/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.urbanairship.android.layout.view;

public interface LayoutMarker {
}
