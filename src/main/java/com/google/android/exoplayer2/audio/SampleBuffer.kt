/*
 * Holds two integers, a type code and a data object whose kind depends on the constructor and the
 * type. Type 3 holds a byte matrix, type 6 a reader over an atom's payload and type 5 a
 * ByteBuffer; the one-argument constructor stores a 256-slot array for types 2 and 7 and a
 * MultiTypeHandler for any other type. Methods cast data to the kind they expect, so the byte
 * methods and the matrix toString need type 3, createReader needs the handler, and getSize reads
 * only when first is -1.
 */
package com.google.android.exoplayer2.audio

import android.util.Log
import app.bridge.MultiTypeHandler
import com.google.android.exoplayer2.Format
import java.nio.ByteBuffer

class SampleBuffer : com.google.android.exoplayer2.upstream.DataReaderFactory, atoms.SampleSizeBox {
    @JvmField val type: Int
    @JvmField val data: Any?
    @JvmField val first: Int
    @JvmField val second: Int

    constructor(first: Int, second: Int, type: Int, data: Any?) {
        this.type = type
        this.first = first
        this.second = second
        this.data = data
    }

    constructor(buffer: ByteBuffer, first: Int, second: Int) {
        this.type = 5
        this.data = buffer
        this.first = first
        this.second = second
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            2, 7 -> {
                data = arrayOfNulls<SampleBuffer>(256)
                second = 0
                first = 0
            }
            else -> {
                data = MultiTypeHandler(16)
                second = 8000
                first = 8000
            }
        }
    }

    constructor(first: Int, second: Int, type: Int) {
        this.type = type
        when (type) {
            3 -> {
                // Byte matrix indexed as [row][column], with `second` rows of `first` columns.
                this.data = java.lang.reflect.Array.newInstance(
                    java.lang.Byte.TYPE,
                    *intArrayOf(second, first)
                )
                this.first = first
                this.second = second
            }
            else -> {
                this.data = null
                this.first = first
                // Keeps only the low three bits and maps 0 to 8, so second stays in 1..8: 11
                // becomes 3 and 16 becomes 8.
                val i1 = second and 7
                this.second = if (i1 == 0) 8 else i1
            }
        }
    }

    constructor(sample: atoms.Atom, format: Format) {
        this.type = 6
        this.data = sample.data
        (this.data as mediautil.ByteArrayReader).setPosition(12)

        // Reading starts at offset 12 of the atom payload: the first unsigned int is the sample
        // size and the next one becomes second, so the order of these reads matters.
        var u = (this.data as mediautil.ByteArrayReader).readUnsignedInt()
        if ("audio/raw" == format.sampleMimeType) {
            val v = mediautil.MediaUtil.frameSize(format.pcmEncoding, format.channelCount)
            // For raw PCM the size must be a nonzero multiple of the frame size; with v=4 and u=6,
            // 6 % 4 is 2, so a warning is logged and u becomes 4.
            if (u == 0  || u % v != 0) {
                Log.w(
                    "AtomParsers",
                    AudioUtils.buildMessage("Audio sample size mismatch. stsd sample size: ", 88, v, u, ", stsz sample size: ")
                )
                u = v
            }
        }

        // A size of 0 is stored as -1, which tells getSize to read each size from the reader
        // instead.
        this.first = if (u == 0) -1 else u
        this.second = (this.data as mediautil.ByteArrayReader).readUnsignedInt()
    }

    /**
     * When first is -1, each call takes the next unsigned int from the shared reader, so every
     * call moves its position past the values the constructor already read.
     */
    override fun getSize(): Int {
        val b1 = this.first
        return if (b1 == -1) {
            (this.data as mediautil.ByteArrayReader).readUnsignedInt()
        } else b1
    }

    override fun getFirst(): Int = this.first

    override fun getSecond(): Int = this.second

    fun getByte(i: Int, i1: Int): Byte =
        (this.data as Array<ByteArray>)[i1][i]

    /**
     * Works only when data is a MultiTypeHandler, which the one-argument constructor stores for
     * types other than 2 and 7.
     */
    override fun createReader(): com.google.android.exoplayer2.upstream.DataReader {
        return com.google.android.exoplayer2.upstream.DefaultDataReader(this.first, this.second, this.data as MultiTypeHandler)
    }

    fun setByte(i: Int, i1: Int, i2: Int) {
        (this.data as Array<ByteArray>)[i1][i] = i2.toByte()
    }

    fun setBit(i: Int, i1: Int, z: Boolean) {
        (this.data as Array<ByteArray>)[i1][i] = if (z)  1.toByte() else  0.toByte()
    }

    override fun toString(): String {
        when (this.type) {
            3 -> {
                val b1 = this.first
                val c = this.second
                // Each cell takes two characters: first=2 and second=1 with the row [1, 0] prints
                // " 1 0" and a newline, and values other than 0 or 1 print two spaces.
                val builder = StringBuilder(b1 * 2 * c + 2)
                for (i in 0..<c) {
                    for (i1 in 0..<b1) {
                        val b2 = (this.data as Array<ByteArray>)[i][i1]
                        if (b2 != 0.toByte()) {
                            if (b2 != 1.toByte()) {
                                builder.append("  ")
                            } else {
                                builder.append(" 1")
                            }
                        } else {
                            builder.append(" 0")
                        }
                    }
                    builder.append('\n')
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
