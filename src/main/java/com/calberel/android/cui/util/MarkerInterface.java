/*
 * Declares an empty interface with no methods.
 */
package com.calberel.android.cui.util;

public interface MarkerInterface {
}
