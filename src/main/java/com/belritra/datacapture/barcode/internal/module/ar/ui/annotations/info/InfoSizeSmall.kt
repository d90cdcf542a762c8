/*
 * ViewUtils.dpToPxApp(12), evaluated lazily once and reused afterward.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

import app.checkout.util.ViewUtils

val infoSizeSmall by lazy { ViewUtils.dpToPxApp(12) }
