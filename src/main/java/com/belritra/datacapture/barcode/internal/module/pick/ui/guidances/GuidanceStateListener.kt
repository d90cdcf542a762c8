/*
 * Listener function whose invoke reads neither the passed nor the stored GuidanceState and always
 * throws NullPointerException.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

internal class GuidanceStateListener(
    private val state: GuidanceState
) : (GuidanceState) -> Any {

    override fun invoke(state: GuidanceState): Any {
        throw NullPointerException()
    }
}
