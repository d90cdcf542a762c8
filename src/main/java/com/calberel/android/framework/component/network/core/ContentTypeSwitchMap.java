/*
 * Gives JSON case number 1 and XML case number 2 in a table indexed by ContentType ordinal; any
 * other constant, or one missing at run time, stays at 0.
 */
package com.calberel.android.framework.component.network.core;

import com.calberel.android.framework.component.network.beans.ContentType;

// Maps ContentType ordinals to switch case indexes
public abstract class ContentTypeSwitchMap {
    public static final int[] SWITCH_MAP = new int[ContentType.values().length];

    static {
        try {
            SWITCH_MAP[ContentType.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[ContentType.XML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
