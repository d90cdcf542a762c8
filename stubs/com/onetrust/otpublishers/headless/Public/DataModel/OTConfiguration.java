// Stand-in for the OneTrust consent SDK (no registry serves it): the typefaces its views use.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class OTConfiguration {
    private final Map<String, Typeface> typefaces;

    private OTConfiguration(Map<String, Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    /** The typeface added under this font name, or null when none was added. */
    public Typeface getOtTypeFaceMap(String name) {
        return typefaces.get(name);
    }

    public static class OTConfigurationBuilder {
        private final Map<String, Typeface> typefaces = new HashMap<>();

        public static OTConfigurationBuilder newInstance() {
            return new OTConfigurationBuilder();
        }

        public OTConfigurationBuilder addOTTypeFace(String name, Typeface typeface) {
            typefaces.put(name, typeface);
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration(new HashMap<>(typefaces));
        }
    }
}
