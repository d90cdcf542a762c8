/*
 * Supplies the dot highlight size by converting 28dp to whole pixels again on every invocation.
 */
package com.belritra.datacapture.barcode.ar.ui.highlight

import app.checkout.util.ViewUtils

/**
 * 28dp converted to pixels.
 */
internal object DotHighlightSizeProvider : () -> Int {
    override fun invoke(): Int = ViewUtils.dpToPxApp(28)
}
