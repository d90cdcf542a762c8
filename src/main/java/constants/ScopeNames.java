/*
 * Static SparseArray mapping scope key 0 to the name "_all".
 */
package constants;

import android.util.SparseArray;

public abstract class ScopeNames {
    public static final SparseArray scopeNames;

    static {
        scopeNames = new SparseArray<>(1);
        scopeNames.put(0, "_all");
    }
}
