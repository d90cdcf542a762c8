package com.belritra.datacapture.barcode.internal.module.ui

import android.content.Context
import android.widget.FrameLayout

/**
 * The container of the find view's camera and controls.
 */
class FindViewContainer(context: Context) : FrameLayout(context)
