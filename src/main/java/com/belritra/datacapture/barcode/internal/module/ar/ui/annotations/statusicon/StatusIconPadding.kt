/*
 * Padding from ViewUtils.dpFloatToPxApp(4.5f), computed on first read and cached.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

import app.checkout.util.ViewUtils

val padding by lazy { ViewUtils.dpFloatToPxApp(4.5f) }
