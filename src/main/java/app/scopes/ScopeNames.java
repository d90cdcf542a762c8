/*
 * Holds a one-entry sparse array mapping key 0 to "_all".
 */
package app.scopes;

import android.util.SparseArray;

public abstract class ScopeNames {

    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
