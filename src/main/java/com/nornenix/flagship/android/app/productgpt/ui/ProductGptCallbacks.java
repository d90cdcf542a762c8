/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

public interface ProductGptCallbacks {
}
