package media;

/**
 * Lookup table of the CRC-8 (polynomial x^8 + x^2 + x + 1, initial value 0) that guards a frame
 * header: crc = crc8Table[crc ^ nextByte] for each byte.
 */
public final class MediaUtil {
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crc8Table[i] = crc;
        }
    }

    private MediaUtil() {
    }
}
