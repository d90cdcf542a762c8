/*
 * Caches ViewUtils.dpToPxApp(15) on first read; later reads reuse that value.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoMarginLarge by lazy { ViewUtils.dpToPxApp(15) }
