/*
 * Empty interface: it declares no methods, so implementing it adds only a type.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

public interface SwipeLayoutMarker {}
