/*
 * Holds a static HashMap, empty when the class loads, that every caller shares.
 */
package com.calberel.android.framework.component.zxing;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final HashMap cache = new HashMap(0);
}
