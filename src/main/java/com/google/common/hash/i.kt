package com.google.common.hash

import java.nio.charset.Charset

/**
 * A hasher: it takes bytes ([c] a range of an array, [a] a whole array) and text in a charset
 * ([b], [f]), and returns itself so that calls can be chained.
 */
abstract class i : w {
    abstract fun c(offset: Int, length: Int, bs: ByteArray): i

    abstract fun b(sequence: CharSequence, charset: Charset): i

    abstract fun f(sequence: CharSequence, charset: Charset): i
}
