/*
 * Stand-in for the string check of the Adobe Target SDK (no registry serves it): a location
 * (mbox) name is missing when it is null or empty.
 */
package text;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmptyMboxName(String name) {
        return name == null || name.isEmpty();
    }
}
