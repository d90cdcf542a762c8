/*
 * Holds the three planes of a frame plus optional backing buffers; closing hands each direct
 * buffer back to the pool's free list for its capacity, so later frames can reuse it.
 */
package imaging

import com.google.android.exoplayer2.audio.b
import java.nio.ByteBuffer
import app.login.listeners.OneTrustIabHelper

class YuvFrame(
        @JvmField val yPlane: b,
        @JvmField val uPlane: b,
        @JvmField val vPlane: b,
        @JvmField val pool: OneTrustIabHelper?,
        @JvmField val buffers: List<ByteBuffer>?
) : AutoCloseable {
    override fun close() {
        buffers?.let { buffers ->
            for (buffer in buffers) {
                if (pool != null) {
                    if (buffer.isDirect()) {
                        // Free lists are keyed by capacity, so a 4096-byte buffer joins the 4096
                        // list; heap buffers and a null pool return nothing.
                        val freeListForSize = pool.delegate.getOrPut(buffer.capacity(), { mutableListOf() })
                        freeListForSize.add(buffer)
                    }
                }
            }
        }
    }
}
