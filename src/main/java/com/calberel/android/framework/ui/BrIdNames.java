/*
 * Maps data binding id 0 to "_all", the only name put here.
 */
package com.calberel.android.framework.ui;

import android.util.SparseArray;

public abstract class BrIdNames {
    public static final SparseArray names = new SparseArray(1);

    static {
        names.put(0, "_all");
    }
}
