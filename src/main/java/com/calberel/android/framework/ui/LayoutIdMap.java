/*
 * Holds the tag-to-layout-id map that getLayoutId reads in both DataBinderMapperImpl classes.
 */
package com.calberel.android.framework.ui;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap(0);
}
