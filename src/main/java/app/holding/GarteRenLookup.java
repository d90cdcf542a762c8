/*
 * Keeps one on/off switch for the holding-page features in a static field, shared by every caller
 * in the process, and forwards each page lookup to HoldingPageLookup.find with its arguments
 * unchanged. setEnabled writes the switch; isFeatureEnabled and isActive read it. Until setEnabled
 * is called the switch is false, Java's default.
 */
package app.holding;

import android.content.Context;

import holding.HoldingPageLookup;

/**
 * The holding page lookups under the names its callers use; HoldingPageLookup does the work.
 */
public abstract class GarteRenLookup {

    /** Whether the holding-page features are switched on for this run; sign-in switches them on. */
    private static boolean enabled;

    /**
     * The context is not read; the last call wins, since all callers share the one static field.
     */
    public static void setEnabled(Context context, boolean on) {
        enabled = on;
    }

    /**
     * This and isActive return the same field, so they always agree.
     */
    public static boolean isFeatureEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        return enabled;
    }

    /**
     * This and the seven lookups below pass pageName and responses straight through, so they all
     * return the same result for the same arguments.
     */
    public static int findPageIndex(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int findIndex(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int indexOf(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int indexOfGarteRen(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int findTabIndex(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int findGarteRenId(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int findResponseIndex(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }

    public static int getScreenId(String pageName, String responses) {
        return HoldingPageLookup.find(pageName, responses);
    }
}
