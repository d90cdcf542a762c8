/*
 * Sum of the StatusIcons alertIcon and noneIcon values, computed once on first access.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

import barcode.statusicon.StatusIcons

val size by lazy {
    val noneIconValue = StatusIcons.noneIcon.value
    StatusIcons.alertIcon.value + noneIconValue
}
