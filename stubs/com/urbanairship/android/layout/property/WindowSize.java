// Stand-in for the messaging SDK's layout window size class (the SDK is served by no registry):
// how wide the screen is, as the app reads it from the screen layout.
package com.urbanairship.android.layout.property;

public enum WindowSize {
    SMALL,
    MEDIUM,
    LARGE
}
