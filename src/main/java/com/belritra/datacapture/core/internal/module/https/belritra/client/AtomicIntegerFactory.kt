/*
 * Supplies a new AtomicInteger starting at zero on every invoke, so no two callers share one
 * counter.
 */
package com.belritra.datacapture.core.internal.module.https.belritra.client

import java.util.concurrent.atomic.AtomicInteger

internal object AtomicIntegerFactory : Function0<AtomicInteger> {
    override fun invoke(): AtomicInteger = AtomicInteger(0)
}
