package com.selviren.mobile.sdk.core.util

import java.security.SecureRandom
import java.util.UUID

internal object RandomUtil {

    private val random = SecureRandom()

    fun uuid(): UUID = UUID.randomUUID()

    /** 32 random bytes as 64 lower-case hex digits, for one-time values such as a nonce or state. */
    fun generateHexSessionSignature(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
