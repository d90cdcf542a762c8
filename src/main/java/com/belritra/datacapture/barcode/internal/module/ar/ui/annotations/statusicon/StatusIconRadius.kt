/*
 * Radius from ViewUtils.dpFloatToPxApp(4f), resolved once lazily and then reused.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

import app.checkout.util.ViewUtils

val radius by lazy { ViewUtils.dpFloatToPxApp(4f) }
