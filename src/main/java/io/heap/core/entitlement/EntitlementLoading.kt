/*
 * Collects the entitlements of every EntitlementProvider that ServiceLoader finds and keys them by
 * environment.
 */
package io.heap.core.entitlement

import io.heap.core.entitlement.contract.EntitlementProvider
import io.heap.core.entitlement.model.Entitlement
import java.util.ServiceLoader
import kotlinx.coroutines.z1_2

/**
 * Loads entitlements for all environments and returns them as a map.
 */
internal suspend fun loadEntitlements(): Map<String, List<Entitlement>>? {
    // Loading is bounded by a 10 second timeout.
    return z1_2.b(10000L) {
        // If two providers share an environment, associate keeps the later one, and if no
        // providers are found the map is empty.
        ServiceLoader.load(EntitlementProvider::class.java, this::class.java.classLoader)
            ?.associate { it.environment to it.entitlements }
    }
}
