package com.lorvofen.analytics.networkstate.data;

/**
 * The generation of the mobile network that the device is on; Unknown for any other network
 * type or when it cannot be told.
 */
public enum BTTNetworkProtocol {
    _2G,
    _3G,
    _4G,
    _5G,
    Unknown
}
