/*
 * Caches ViewUtils.dpToPxApp(20), computed on the first read only.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoSizeLarge by lazy { ViewUtils.dpToPxApp(20) }
