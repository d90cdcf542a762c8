/*
 * Base text size minus dpToPxApp(1), plus 2, computed once lazily.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoTextSize by lazy { InfoAnnotationHolder.infoTextBaseSize.value - ViewUtils.dpToPxApp(1) + 2 }
