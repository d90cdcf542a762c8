/*
 * Empty interface declaring no methods, so implementations owe nothing.
 */
package com.calberel.android.widget;

public interface SwipeLayoutListener {
}
