package app.codec;

import static app.codec.EncodeTables.MODE_NAMES;
import static app.codec.EncodeTables.SHIFT_CODES;
import static app.codec.EncodeTables.TRANSITIONS;

/** A point along an encoding trajectory (minimal path). */
public final class EncodeState {
  public static final EncodeState INITIAL =
      new EncodeState(EncodeStep.NOP, 0, 0, 0);

  public final EncodeStep step;
  public final int mode;
  public final int run;
  public final int bits;

  public EncodeState(EncodeStep step, int mode, int run, int bits) {
    this.step = step;  this.mode = mode;  this.run = run;  this.bits = bits;
  }

  public final EncodeState advance(int offset) {
    EncodeStep step = this.step;
    int mode = this.mode;
    int bits = this.bits;
    if (mode == 4 || mode == 2) {
      // Latch to mode 0 first, pushing the latch code.
      int shift = TRANSITIONS[mode][0];
      mode = 0;
      step = new BitsStep(step, shift & 0xffff, shift >> 16);
      bits += (shift >> 16);
    }
    // Header bits are added at run lengths 0, 31 and 62; a run of 2078 bytes is flushed.
    int run = this.run;
    bits += (run == 0 || run == 31) ? 18 : ((run == 62) ? 9 : 8);
    EncodeState state = new EncodeState(step, mode, run+1, bits);
    return (run+1 == 2078) ? state.flushRun(offset+1) : state;
  }

  public final EncodeState flushRun(int offset) {
    int run = this.run;
    if (run == 0) {
      return this;
    } else {
      EncodeStep step = new ByteSpanStep(this.step, offset - run, run);
      return new EncodeState(step, mode, 0, bits);
    }
  }

  /**
   * Returns true if this state, after latching to the other state's mode, needs no more
   * bits than the other state.
   */
  public final boolean fitsWithin(EncodeState next) {
    int bits = this.bits + (TRANSITIONS[mode][next.mode] >> 16);
    if (next.run > 0 && (run == 0 || run > next.run)) {
      bits += 10;  // Extra cost charged for the other state's pending byte run.
    }
    return (bits <= next.bits);
  }

  public final EncodeState transitionTo(int nextmode, int shift) {
    int bits = this.bits;
    int mode = this.mode;
    EncodeStep step = this.step;
    if (nextmode != mode) {
      int tx = TRANSITIONS[mode][nextmode];
      step = new BitsStep(step, tx & 0xffff, tx >> 16);
      bits += (tx >> 16);
    }
    int codelen = (nextmode == 2) ? 4 : 5;
    step = new BitsStep(step, shift, codelen);
    return new EncodeState(step, nextmode, 0, bits + codelen);
  }

  public final EncodeState addLength(int shift, int length) {
    EncodeStep step = this.step;
    int mode = this.mode;
    int codelen = (mode == 2) ? 4 : 5;
    step = new BitsStep(step, SHIFT_CODES[mode][shift], codelen);
    step = new BitsStep(step, length, 5);
    return new EncodeState(step, mode, 0, bits + codelen + 5);
  }

  @Override public final String toString() {
    return String.format("%s bits=%d bytes=%d", MODE_NAMES[mode], bits, run);
  }
}
