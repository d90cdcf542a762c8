package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

/**
 * Holds an info annotation of the AR overlay.
 */
class InfoAnnotationHolder {

    companion object {
        /** The annotation's base icon size in pixels (16 dp: 48 px at density 3), from which the icon size is taken. */
        val infoIconBaseSize = lazy { ViewUtils.dpToPxApp(16) }

        /** The annotation's base text size in pixels (10 dp: 30 px at density 3), from which the text size is taken. */
        val infoTextBaseSize = lazy { ViewUtils.dpToPxApp(10) }
    }
}
