/*
 * Builds a lookup table that turns each CachePolicy constant into a fixed case number from 1 to 9,
 * so a switch can branch on stable numbers rather than on the enum's own ordinals.
 */
package com.calberel.android.framework.component.network.core;

import com.calberel.android.framework.component.cache.beans.CachePolicy;

// Maps CachePolicy ordinals to switch case indexes
public abstract class CachePolicySwitchMap {
    /**
     * Indexed by ordinal and sized to the enum, so a constant not given a number below keeps the
     * default 0.
     */
    public static final int[] SWITCH_MAP = new int[CachePolicy.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the running CachePolicy
        // raises NoSuchFieldError that leaves only its own slot at 0 while the other slots are
        // still filled.
        try {
            SWITCH_MAP[CachePolicy.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.NETWORK_ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.ETAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.LOAD_IF_OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.LOAD_IF_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.LOAD_ON_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.CACHE_HOURS_24.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.CACHE_MINS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[CachePolicy.RETURN_CACHE_AND_HIT_SERVICE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
