/*
 * Concrete MiniPreviewContainer with no additions; it can be built from code only, since its sole
 * constructor takes just a Context.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("ViewConstructor")
internal class MiniPreviewLarge(context: Context) : MiniPreviewContainer(context)
