package com.belritra.datacapture.barcode.internal.module.count.ui

/**
 * The way the scan arrows point: the order in which the three arrows fade follows it.
 */
enum class ActivityRunnable {
    UP,
    DOWN
}
