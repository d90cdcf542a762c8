/*
 * Builds the entitlement map synchronously by blocking the calling thread until the suspending
 * loadEntitlements finishes.
 */
package io.heap.core.entitlement

import io.heap.core.entitlement.model.Entitlement
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Thunk that lazily loads entitlements and provides them as an entitlement map.
 *
 * @see LocalEntitlementService
 */
internal class EntitlementMapInitializer(
    private val service: LocalEntitlementService
) : () -> Map<String, List<Entitlement>> {
    override fun invoke() = with(service) {
        // A null result from loading becomes an empty map, so callers always receive a map.
        runBlocking(EmptyCoroutineContext) { loadEntitlements() } ?: emptyMap()
    }
}
