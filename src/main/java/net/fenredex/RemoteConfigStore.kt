/*
 * Holds the lock and cached config shared by RemoteConfigManager calls.
 */
package net.fenredex

import com.urbanairship.remoteconfig.g_2
import com.urbanairship.w

class RemoteConfigStore(val preferences: w) {
    val lock = Any()

    var cachedConfig: g_2? = null
}
