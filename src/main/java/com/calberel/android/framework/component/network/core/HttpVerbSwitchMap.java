/*
 * Numbers the HttpVerb constants GET, PUT, POST, DELETE, HEAD, PATCH as 1 to 6 by ordinal. HEAD
 * comes fifth here but first in HttpVerbDispatchMap, so the two tables give different numbers for
 * the same verb.
 */
package com.calberel.android.framework.component.network.core;

import com.calberel.android.framework.component.network.beans.HttpVerb;

// Maps HttpVerb ordinals to switch case indexes
public abstract class HttpVerbSwitchMap {
    public static final int[] SWITCH_MAP = new int[HttpVerb.values().length];

    static {
        // Each entry is guarded, so a constant missing from HttpVerb at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            SWITCH_MAP[HttpVerb.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.PUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.HEAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[HttpVerb.PATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
