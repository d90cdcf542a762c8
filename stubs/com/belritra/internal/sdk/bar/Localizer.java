// Stand-in for the capture SDK's localizer base (its native engine, which asks a Localizer for the
// texts it shows, is served by no registry).
package com.belritra.internal.sdk.bar;

public abstract class Localizer {
    /** The text for key in the app's language, or defaultText when the app has none. */
    public abstract String getLocalizedString(String key, String defaultText);
}
