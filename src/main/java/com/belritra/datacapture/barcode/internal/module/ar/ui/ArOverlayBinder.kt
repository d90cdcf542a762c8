/*
 * Keeps an ArViewContextHandler, viewed as a one-argument function, together with a nullable
 * ArBinding slot that starts empty.
 */
package com.belritra.datacapture.barcode.internal.module.ar.ui

import com.belritra.datacapture.barcode.ar.ui.ArViewContextHandler

class ArOverlayBinder(
    callback: ArViewContextHandler,
    arBinding: ArBinding
) : () -> Any? {

    var binding: ArBinding? = null
    val callback: Function1<*, *> = callback

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
