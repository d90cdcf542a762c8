package app.scope;

import android.util.SparseArray;

/**
 * Static lookup of scope names keyed by int id, holding one entry.
 */
public abstract class ScopeNames {

    /**
     * Names keyed by id; id 0 maps to {@code "_all"}.
     */
    public static final SparseArray<String> SCOPE_NAMES;

    static {
        SCOPE_NAMES = new SparseArray<>(1);
        SCOPE_NAMES.put(0, "_all");
    }
}
