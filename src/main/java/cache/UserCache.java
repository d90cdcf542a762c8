package cache;

/**
 * The signed-in user's data kept in memory; LoginUtils.logoutUser drops it so that later reads do
 * not return the logged-out user's values.
 */
public final class UserCache {
    public static Object cachedData;

    private UserCache() {
    }
}
