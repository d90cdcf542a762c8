/*
 * Accessor pair over a nullable receiver: get throws a_2.f(receiver), and set throws a_2.f(value)
 * when the receiver is null, or ClassCastException otherwise.
 */
package com.belritra.datacapture.barcode.ar.ui.annotations

import com.google.android.exoplayer2.audio.a_2

class ListenerProperty(private val receiver: Any?) {
    fun get(): Any? = throw a_2.f(receiver)

    fun set(value: Any?) {
        if (receiver == null) {
            throw a_2.f(value)
        }
        throw ClassCastException()
    }
}
