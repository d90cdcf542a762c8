package media.ebml;

import extractor.ExtractorInput;

/**
 * Reads one EBML varint field
 */
public final class VarintReader {


    /**
     * Entry i is the leading-bit marker of an (i+1)-byte varint.
     */
    public static final long[] lengthMasks = new long[]{0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1};

    private static final int STATE_BEGIN_READING = 0;
    private static final int STATE_READ_CONTENTS = 1;

    public final byte[] buffer;

    /**
     * The state persists across calls. If the first byte cannot be read, the state stays at the
     * beginning.
     */
    public int state;
    public int length;

    public VarintReader() {
        buffer = new byte[8];
    }

    public final long readVarint(
            ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        if (state == STATE_BEGIN_READING) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                // Returns -1 only when allowEndOfInput is true and no first byte was available.
                return -1;
            }
            length = findLengthFromFirstByte(buffer[0] & 0xFF);
            if (length == -1) {
                // A zero first byte has no marker bit, so its length cannot be known.
                throw new IllegalStateException(
                        "No valid varint length mask found");
            }
            state = STATE_READ_CONTENTS;
        }
        if (length > maximumAllowedLength) {
            // It was possible to read the first byte, but not the whole element.
            state = STATE_BEGIN_READING;
            // The first byte has already been consumed when -2 is returned.
            return -2;
        }
        if (length != 1) {
            // The remaining bytes must be present; end of input is not allowed here.
            input.readFully(buffer, 1, length - 1, false);
        }
        state = STATE_BEGIN_READING;
        return parseVarint(buffer, length, removeLengthMask);
    }

    /**
     * Parses a variable-length integer (varint) from the supplied {@code buffer}.
     *
     * @param data The varint bytes.
     * @param length The number of bytes in the varint.
     * @param removeLengthMask Whether the length mask should be removed from the varint.
     * @return The parsed varint.
     */
    public static long parseVarint(byte[] data, int length, boolean removeLengthMask) {
        // For example, 0x41 0x23 with length 2 gives 0x0123 = 291 when the mask is removed, and
        // 0x4123 when it is kept.
        long varint = (long) data[0] & 0xFF;
        if (removeLengthMask) {
            varint &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            varint = (varint << 8) | ((long) data[i] & 0xFF);
        }
        return varint;
    }

    /**
     * For example, 0x1A has its first set bit at 0x10, which gives length 4. A value of 0 gives
     * -1.
     */
    public static int findLengthFromFirstByte(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

}
