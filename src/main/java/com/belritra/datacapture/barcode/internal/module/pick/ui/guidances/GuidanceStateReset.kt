/*
 * Holds a GuidanceState and an enabled flag, but invoking it always throws NullPointerException
 * without reading either one.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

internal class GuidanceStateReset(
    private val state: GuidanceState,
    private val enabled: Boolean
) : (GuidanceState) -> Unit {

    override fun invoke(guidanceState: GuidanceState) {
        throw NullPointerException()
    }
}
