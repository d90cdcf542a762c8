package com.calberel.android.application.ui.widget;

/**
 * Empty marker interface that declares nothing for implementers to provide.
 */
public interface WidgetMarker { }
