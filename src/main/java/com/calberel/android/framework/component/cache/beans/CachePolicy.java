package com.calberel.android.framework.component.cache.beans;

/**
 * How a service request uses the response cache. NEVER neither reads nor writes it;
 * CACHE_HOURS_24 and CACHE_MINS answer from a fresh cached copy before going to the network.
 */
public enum CachePolicy {
    NEVER,
    ENABLED,
    NETWORK_ENABLED,
    ETAG,
    LOAD_IF_OFFLINE,
    LOAD_IF_TIMEOUT,
    LOAD_ON_ERROR,
    CACHE_HOURS_24,
    CACHE_MINS,
    RETURN_CACHE_AND_HIT_SERVICE
}
