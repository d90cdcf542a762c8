package com.google.common.hash

/**
 * A sink that takes bytes to hash; each call returns the sink so that calls can be chained.
 */
interface w {
    fun a(bs: ByteArray): w
}
