/*
 * Public singleton that combines two shared status icon behaviour values into one size, reading
 * both again on each call.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import app.scanner.statusicon.StatusIconBehaviours

/**
 * Supplies status icon total size.
 */
object StatusIconTotalSizeSupplier: () -> Int {

    override fun invoke(): Int {
        // Each value is truncated to Int before the arithmetic, so one of behaviour4 plus two of
        // behaviour2 is summed from whole parts: 24.7 and 4.9 would give 24 + 4 * 2 = 32.
        return StatusIconBehaviours.statusIconBehaviour4.value.toInt() +
            StatusIconBehaviours.statusIconBehaviour2.value.toInt() * 2
    }
}
