/*
 * Callback that accepts any nullable value and keeps a ClickListener with a TrackedBarcode;
 * NullCallbackAdapter calls it with null.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui.overlay

import augmentation.ClickListener
import com.google.android.exoplayer2.audio.a_2
import tracking.TrackedBarcode

internal class ArThrowingCallback(private val action: ClickListener, val item: TrackedBarcode) : (Any?) -> Any {
    override fun invoke(binder: Any?) = throw a_2.f(binder)
}
