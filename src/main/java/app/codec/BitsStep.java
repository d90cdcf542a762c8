/*
 * Stores a value and a bit width as shorts and passes both to result.appendBits when written.
 */
package app.codec;

import app.util3.BitArray;

/** Write a small fixed-width integral to the pipeline. */
public final class BitsStep extends EncodeStep {
  public final short value, bitCount;

  public BitsStep(EncodeStep next, int value, int bitCount) {
    super(next);
    this.value = (short)value;
    this.bitCount = (short)bitCount;
  }

  @Override public final void write(BitArray result, byte[] bytescratch) {
    result.appendBits(value, bitCount);
  }

  @Override public final String toString() {
    // A marker bit above the value keeps the leading zeros, and substring(1) then drops it: value
    // 3 with width 5 gives 100011, shown as <00011>.
    int v = (value & ((1 << bitCount) - 1)) | (1 << bitCount) | (1 << bitCount);
    return "<" + Integer.toBinaryString(v).substring(1) + ">";
  }
}
