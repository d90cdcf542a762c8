/*
 * Inset value from ViewUtils.dpToPxApp(4), evaluated once on first use.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

import app.checkout.util.ViewUtils

val inset by lazy { ViewUtils.dpToPxApp(4) }
