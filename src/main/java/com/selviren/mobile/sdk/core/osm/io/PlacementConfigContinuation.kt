/*
 * Resumes a suspended OSMConfigManager.fetchPlacementConfig call. It saves the value delivered on
 * resume in result, marks label, and calls fetchPlacementConfig again with itself as the
 * continuation. Unlike the cipher continuations, it returns that call's outcome unchanged,
 * COROUTINE_SUSPENDED included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.selviren.mobile.sdk.core.osm.io

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [OSMConfigManager.fetchPlacementConfig].
 */
internal class PlacementConfigContinuation(
    @JvmField val owner: OSMConfigManager,
    continuation: Continuation<in PlacementConfigContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    @JvmField
    var savedArg1: Any? = null

    @JvmField
    var savedArg2: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed function that it is being re-entered.
        this.label = this.label or Int.MIN_VALUE
        // All three arguments are null on re-entry, because the function works from the state
        // stored in this continuation.
        return owner.fetchPlacementConfig(null, null, null, this)
    }
}
