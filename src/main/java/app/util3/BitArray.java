package app.util3;

import java.util.Arrays;

/**
 * A growable array of bits for the encoder in app.codec. Bits are appended most significant first;
 * size is the number of bits written so far.
 */
public final class BitArray {
    public int size;
    private int[] bits = new int[1];

    /** Reads the bit at index i (0 is the first bit appended). */
    public boolean get(int i) {
        return (bits[i >>> 5] & (1 << (i & 31))) != 0;
    }

    /** Appends the lowest numBits bits of value, most significant first. */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int left = numBits - 1; left >= 0; left--) {
            if ((value & (1 << left)) != 0) {
                bits[size >>> 5] |= 1 << (size & 31);
            }
            size++;
        }
    }

    private void ensureCapacity(int newSize) {
        int words = (newSize + 31) >>> 5;
        if (words > bits.length) {
            bits = Arrays.copyOf(bits, Math.max(words, bits.length * 2));
        }
    }
}
