/*
 * A SeekMap that places a stream position by scanning for frame headers. A header starts with a
 * 16-bit sync word and must pass StoreUtils.checkFrameHeader. seek looks for two valid headers in
 * a row from the reader's position and compares the values that findSyncPosition returns against
 * the target. The BitFlags buffer is passed to each header check, and on a match findSyncPosition
 * returns whatever value the check left in it.
 */
package app.seek;

import app.extractor.DataSource2;
import app.extractor.ExtractorInput;
import app.extractor.SeekMap;
import app.extractor.SeekResult;

import app.media.ParsableByteArray;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.BitFlags;

public final class SyncSeekMap implements SeekMap {
    public final DataSource2 source;
    public final int syncWord;
    public final BitFlags buffer;

    public SyncSeekMap(DataSource2 source, int syncWord) {
        this.source = source;
        this.syncWord = syncWord;
        this.buffer = new BitFlags();
    }

    // Peeks forward one byte at a time until a valid header with the sync word is found.
    public final long findSyncPosition(ExtractorInput input) {
        long endPosition = input.length;
        while (input.getPeekPosition() < endPosition - 6) {
            long position = input.getPeekPosition();
            boolean match = false;
            byte[] data = new byte[2];
            input.peekFully(data, 0, 2, false);
            // The two bytes are joined big-endian, so FF F8 is compared as 0xFFF8.
            int value = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
            if (value == syncWord) {
                ParsableByteArray parsableByteArray = new ParsableByteArray(16);
                System.arraycopy(data, 0, parsableByteArray.data, 0, 2);
                byte[] remaining = parsableByteArray.data;
                int offset = 0;
                int read;
                // Up to 14 more bytes are peeked after the sync word. The end of input stops the
                // loop early, and setLimit exposes only the bytes read: 9 bytes read gives a limit
                // of 11.
                while (offset < 14) {
                    read = input.peek(2 + offset, 14 - offset, remaining);
                    if (read == -1) {
                        break;
                    }
                    offset += read;
                }
                parsableByteArray.setLimit(offset + 2);

                input.peekBufferPosition = 0;
                // The peek position is reset to the candidate's start. A match therefore leaves
                // the peek position on the header, and a miss advances one byte from there.
                input.advancePeekPosition((int) (position - input.position), false);
                match = StoreUtils.checkFrameHeader(parsableByteArray, source, syncWord, buffer);
            } else {
                input.peekBufferPosition = 0;
                input.advancePeekPosition((int) (position - input.position), false);
            }
            if (match) {
                break;
            }
            input.advancePeekPosition(1, false);
        }
        // Scanning stops 6 bytes before the input length. In that case the peek position moves to
        // the end and source.totalSamples is returned instead of a header value.
        if (input.getPeekPosition() >= endPosition - 6) {
            input.advancePeekPosition((int) (endPosition - input.getPeekPosition()), false);
            return source.totalSamples;
        }
        return buffer.flags;
    }

    @Override
    public final SeekResult seek(ExtractorInput input, long timeUs) {
        long basePosition = input.position;
        long start = findSyncPosition(input);
        long afterStart = input.getPeekPosition();
        // Peeking at least 6 bytes, or minFrameSize if larger, past the first header keeps the
        // second scan from finding the same header.
        input.advancePeekPosition(Math.max(6, source.minFrameSize), false);
        long end = findSyncPosition(input);
        long afterEnd = input.getPeekPosition();
        if ((start <= timeUs) && (end > timeUs)) {
            // The target lies between the two header values. afterStart is the first header's
            // start, because a match leaves the peek position there.
            return new SeekResult(0, -9223372036854775807L, afterStart);
        } else if (end <= timeUs) {
            return new SeekResult(-2, end, afterEnd);
        } else {
            // Both values are above the target, so the reader's starting position is returned as
            // the new ceiling.
            return new SeekResult(-1, start, basePosition);
        }
    }
}
