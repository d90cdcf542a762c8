package com.nornenix.flagship.android.app;

/**
 * Marker interface for the application's generated component.
 */
public interface AppComponentMarker extends dagger.hilt.internal.GeneratedComponent {
}
