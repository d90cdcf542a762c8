// Stand-in for the messaging SDK's layout orientation (the SDK is served by no registry): the
// screen's orientation, as the app reads it from the configuration.
package com.urbanairship.android.layout.property;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
