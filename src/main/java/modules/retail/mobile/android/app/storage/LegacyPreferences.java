package modules.retail.mobile.android.app.storage;

/**
 * Preference files of earlier app versions, cleared at every start. No such file is known to this
 * version, so the list is empty.
 */
public final class LegacyPreferences {

    public static final String[] NAMES = new String[0];

    private LegacyPreferences() {
    }
}
