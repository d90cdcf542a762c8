/*
 * Holds a SparseArray whose only entry maps key 0 to the name "_all".
 */
package util.lookup;

import android.util.SparseArray;

public abstract class ScopeNames {
    public static final SparseArray scopeNames = new SparseArray(1);
    static {
        scopeNames.put(0, "_all");
    }
}
