/*
 * Source that reads one HTTP/2 header block across a HEADERS frame and the CONTINUATION frames
 * after it, exposing only payload bytes. The field left counts the unread bytes of the current
 * frame. When left reaches zero, read skips any padding, then either ends at END_HEADERS or parses
 * and checks the next frame header. close does nothing, so the wrapped d0_2 source stays open, and
 * timeout is taken from that source.
 */
package net.lorralin;

import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import okio.d0_2;

public final class ContinuationSource implements Source {
    public final d0_2 source;
    public int length;
    public int left;
    public byte flags;
    public short padding;
    public int streamId;

    @Override
    public final Timeout timeout() {
        return this.source.a.timeout();
    }

    @Override
    public final void close() {
    }

    public ContinuationSource(d0_2 source) {
        this.source = source;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        while (true) {
            if (this.left == 0) {
                d0_2 bufferedSource = this.source;
                bufferedSource.skip(this.padding);
                this.padding = 0;
                // Flag bit 4 is END_HEADERS: once the last frame of the block is drained, the read
                // returns -1.
                if ((this.flags & 4) != 0) {
                    return -1;
                }
                int previousStreamId = streamId;
                // The frame header is 9 bytes: a 24-bit length, a type byte, a flags byte, then a
                // 4-byte stream ID whose reserved top bit is masked off.
                length = left = Http2Util.readMedium(bufferedSource);
                byte type = (byte)(bufferedSource.readByte() & 0xFF);
                flags = (byte)(bufferedSource.readByte() & 0xFF);
                Logger logger = Http2Util.logger;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameLogger.frameLog(true, streamId, length, type, flags));
                }
                streamId = bufferedSource.readInt() & Integer.MAX_VALUE;
                // Only CONTINUATION frames (type 9) on the same stream may extend a header block;
                // any other frame is a protocol error.
                if (type != 9) {
                    Http2Util.protocolError("%s != TYPE_CONTINUATION", type);
                    throw null;
                } else if (streamId != previousStreamId) {
                    Http2Util.protocolError("TYPE_CONTINUATION streamId changed");
                    throw null;
                }
            } else {
                break;
            }
        }
        // Reads at most what remains of the current frame, so bytes beyond it are never consumed
        // here; e.g. with left at 10 and byteCount at 8192, at most 10 bytes are read.
        long read = this.source.read(sink, Math.min(byteCount, this.left));
        if (read == -1) {
            return -1;
        } else {
            this.left = (int)(this.left - read);
            return read;
        }
    }
}
