// Stand-in for the OneTrust consent SDK (no registry serves it): the typefaces its views use, by
// the family keys of the banner's fonts, and its options (the app's builder turns none on).
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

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

    /** The banner logo set for offline use; the app's builder sets none, so the banner keeps its own. */
    public Drawable getBannerLogo() {
        return null;
    }

    /** Whether the SDK's screens are to sync with the app's own consent UI; the builder sets no such option. */
    public boolean issSncOTUIWithBYOUIMethodsEnabled() {
        return false;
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
