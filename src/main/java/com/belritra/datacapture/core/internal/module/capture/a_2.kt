package com.belritra.datacapture.core.internal.module.capture

/**
 * Formats a byte of a certificate digest as two lower-case hex digits.
 */
object a_2 {
    @JvmField
    val a: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
}
