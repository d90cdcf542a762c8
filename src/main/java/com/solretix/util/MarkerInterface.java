/*
 * Declares an empty interface with no methods.
 */
package com.solretix.util;

public interface MarkerInterface {}
