package state;

/**
 * Process-wide flags that the screens set and read while the app runs.
 */
public final class AppState {

    /** Set to 1 once the customer has answered the personalised-offers dialog. */
    public static int PREF_PERSONALISED;

    /** True while the offers onboarding has still to be shown. */
    public static boolean onboardingPending;

    /** The section of the offers summary that was last open. */
    public static int currentSection;

    private AppState() {
    }
}
