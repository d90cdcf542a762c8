package com.belritra.datacapture.barcode.ar.ui

import android.content.Context
import android.widget.FrameLayout

/**
 * The AR barcode view, which its scanning and tap references are bound to.
 */
class BarcodeArView(context: Context) : FrameLayout(context)
