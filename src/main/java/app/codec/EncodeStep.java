package app.codec;

import app.util3.BitArray;

/** A single encoded unit in an encoding chain. */
public abstract class EncodeStep {
  /** Empty step that starts every chain. */
  public static final BitsStep NOP = new BitsStep(null, 0, 0);

  // Link to the preceding step in the chain.
  public final EncodeStep next;

  public EncodeStep(EncodeStep next) {
    this.next = next;
  }

  /**
   * Appends this step's bits to 'result'. 'bytescratch' holds the source bytes that
   * byte-span steps refer to.
   */
  public abstract void write(BitArray result, byte[] bytescratch);
}
