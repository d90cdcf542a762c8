/*
 * Spacing from ViewUtils.dpToPxApp(6), computed once and cached lazily.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

import app.checkout.util.ViewUtils

val spacing by lazy { ViewUtils.dpToPxApp(6) }
