/*
 * Holds ViewUtils.dpToPxApp(9), evaluated on first access and then reused.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoMarginMedium by lazy { ViewUtils.dpToPxApp(9) }
