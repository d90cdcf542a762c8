/*
 * An empty marker interface that declares no methods.
 */
package com.veltatia.mobile.walgreen.photo;

public interface PhotoTag {}
