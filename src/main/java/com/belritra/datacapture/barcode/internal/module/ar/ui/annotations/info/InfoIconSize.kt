/*
 * Computed once on first read: base icon size minus dpToPxApp(4), plus 2.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoIconSize by lazy { InfoAnnotationHolder.infoIconBaseSize.value - ViewUtils.dpToPxApp(4) + 2 }
