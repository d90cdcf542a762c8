/*
 * Gzip-compresses and decompresses whole byte arrays in memory, writing into a
 * ByteArrayOutputStream or reading a GZIPInputStream to its end.
 */
package com.solraren.android.core.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipUtil {

    fun compress(content: ByteArray, byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()): ByteArray {

        // use closes the gzip stream, which writes its trailer, before the buffer is read.
        GZIPOutputStream(byteArrayOutputStream).use { it.write(content) }
        return byteArrayOutputStream.toByteArray()
    }

    @Throws(IOException::class)
    fun decompress(content: ByteArray): ByteArray =
        GZIPInputStream(ByteArrayInputStream(content)).use { it.readBytes() }
}
