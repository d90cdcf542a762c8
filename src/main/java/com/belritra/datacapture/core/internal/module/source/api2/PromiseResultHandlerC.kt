/*
 * Adapts a (Boolean) -> Unit callback so its result reaches the wrapped promise through
 * AppUtils.resolveIfEmpty.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import app.util.AppUtils
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

internal class PromiseResultHandlerC(
    private val promise: NativeWrappedPromise
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        AppUtils.resolveIfEmpty(success, promise)
    }

}
