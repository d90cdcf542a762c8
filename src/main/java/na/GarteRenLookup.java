package na;

import java.util.Locale;

/**
 * Status map keys as they are compared: without case and surrounding blanks, a missing key as "".
 */
public final class GarteRenLookup {

    private GarteRenLookup() {
    }

    public static String normalizeKey(String key) {
        return key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
    }
}
