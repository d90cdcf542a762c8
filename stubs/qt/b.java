// Stand-in for a short-named helper of the OneTrust consent SDK (no registry serves it): tells
// whether the banner's template type is one of the IAB TCF templates, the ones whose consent
// profiles carry a TC string.
package qt;

public final class b {
    private b() {
    }

    /** True for the IAB TCF templates (IAB2, IAB2V2), in any case. */
    public static boolean m(String templateType) {
        return "IAB2".equalsIgnoreCase(templateType) || "IAB2V2".equalsIgnoreCase(templateType);
    }
}
