/*
 * Numbers the HttpVerb constants HEAD, GET, PUT, POST, DELETE, PATCH as cases 1 to 6, indexed by
 * ordinal. It differs from HttpVerbSwitchMap only in this order, so a switch must read the table
 * it was numbered against.
 */
package com.calberel.android.framework.component.network.core;

import com.calberel.android.framework.component.network.beans.HttpVerb;

// Maps HttpVerb ordinals to switch case indexes
public abstract class HttpVerbDispatchMap {
    /**
     * A constant that is unlisted, or missing at run time, keeps the default 0.
     */
    public static final int[] SWITCH_MAP = new int[HttpVerb.values().length];

    static {
        try {
            SWITCH_MAP[HttpVerb.HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.GET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.PUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.POST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.DELETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.PATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
