/*
 * Static sparse array holding one entry: index 0 maps to "_all".
 */
package binding;

import android.util.SparseArray;

public abstract class LocalNames {
    public static final SparseArray<String> localNames;
    
    static {
        (localNames = new SparseArray<String>(1)).put(0, "_all");
    }
}
