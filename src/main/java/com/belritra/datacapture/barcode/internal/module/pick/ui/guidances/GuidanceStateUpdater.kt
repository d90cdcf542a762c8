/*
 * Checks two conditions on a held GuidanceState before writing its active flag: it throws
 * NullPointerException when disconnected is true or when state.active is already true. Otherwise
 * it sets active to false. The argument passed to invoke is not read.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

internal class GuidanceStateUpdater(
    private val disconnected: Boolean,
    private val state: GuidanceState,
    private val message: String,
    private val animate: Boolean
) : (GuidanceState) -> Unit {

    override fun invoke(guidanceState: GuidanceState) {
        if (disconnected) {
            throw NullPointerException()
        }
        if (state.active) {
            throw NullPointerException()
        }
        // Reached only with disconnected false, so this always writes false; for example,
        // disconnected=false and active=false leave active false and return normally.
        state.active = disconnected
    }
}
