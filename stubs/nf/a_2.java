// Stand-in for a short-named helper of the OneTrust consent SDK (no registry serves it): reads a
// flag that the SDK keeps as text in its preferences, such as OT_ENABLE_MULTI_PROFILE.
package nf;

public final class a_2 {
    private a_2() {
    }

    /** "true" in any case is true; null, empty or any other text is false. */
    public static boolean a(String value) {
        return value != null && Boolean.parseBoolean(value.trim());
    }
}
