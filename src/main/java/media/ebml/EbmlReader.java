package media.ebml;

import app.callbacks5.CallbackDispatcher;
import extractor.ExtractorInput;

import java.util.ArrayDeque;

/**
 * Event generator for EBML structured input.
 */
public final class EbmlReader {

    public final ArrayDeque elementStack;
    public final VarintReader varintReader;

    public CallbackDispatcher output;
    public int elementState;
    public int elementRemainingBytes;
    public long elementPosition;

    public EbmlReader() {
        this.varintReader = new VarintReader();
        this.elementStack = new ArrayDeque<>();
    }

    /**
     * Reads {@code byteLength} bytes from {@code input} and returns them as a big-endian unsigned
     * value.
     *
     * @param input The {@link ExtractorInput} from which to read from
     * @param byteLength Length in bytes to decode the value to.
     * @return Decoded long value
     */
    public final long readUnsignedLong(ExtractorInput input, int byteLength) {
        input.readFully(buffer, 0, byteLength, false);
        long value = 0;
        for (int i = 0; i < byteLength; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }

    /**
     * This buffer is reused by every call, so concurrent reads on one instance overwrite each
     * other.
     */
    public final byte[] buffer = new byte[8];
}
