package app.config2;

/**
 * Process-wide switches of the shop screens.
 */
public final class ShopFlags {
    /**
     * Whether a failed shop request may show the connection alert. It starts set; opening the
     * search results turns it off.
     */
    public static boolean showConnectionAlert = true;

    private ShopFlags() {
    }
}
