/*
 * Writes length bytes of bytescratch, starting at offset, as 8 bits each, behind 5-bit headers of
 * 31 followed by a count.
 */
package app.codec;

import app.util3.BitArray;

/** Write a length-prefixed run of bytes taken from the scratch buffer. */
public final class ByteSpanStep extends EncodeStep {
  public final short offset, length;

  public ByteSpanStep(EncodeStep next, int offset, int length) {
    super(next);
    this.offset = (short)offset;
    this.length = (short)length;
  }

  @Override public final void write(BitArray result, byte[] bytescratch) {
    for (int i = 0; i < length; ++i) {
      // Length 40 gives header 31,31 before byte 0 and 31,9 before byte 31; a length above 62 gets
      // one header carrying length-31 in 16 bits; length 0 writes nothing.
      if (i == 0 || (i == 31 && length <= 62)) {
        result.appendBits(31, 5);
        if (length > 62) {
          result.appendBits(length - 31, 16);
        } else {
          result.appendBits((i == 0) ? Math.min(length, 31) : length - 31, 5);
        }
      }
      result.appendBits(bytescratch[i + offset], 8);
    }
  }

  @Override public final String toString() {
    return "<" + offset + "::" + (offset + length - 1) + ">";
  }
}
