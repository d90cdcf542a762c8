package app.codec;

/**
 * The mode tables of the Aztec text encoder that EncodeState walks: the modes are UPPER, LOWER,
 * DIGIT, MIXED and PUNCT (0 to 4).
 */
public final class EncodeTables {
  public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /**
   * TRANSITIONS[from][to]: the latch from one mode to another, with the number of bits in the
   * high half and the code in the low half.
   */
  public static final int[][] TRANSITIONS = {
      {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + 958},  // UPPER
      {(9 << 16) + 494, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + 958},  // LOWER
      {(4 << 16) + 14, (9 << 16) + 476, 0, (9 << 16) + 477, (14 << 16) + 15294},  // DIGIT
      {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + 958, 0, (5 << 16) + 30},  // MIXED
      {(5 << 16) + 31, (10 << 16) + 1020, (10 << 16) + 1022, (10 << 16) + 1021, 0},  // PUNCT
  };

  /** SHIFT_CODES[from][to]: the code that shifts to a mode for one character; -1 where there is none. */
  public static final int[][] SHIFT_CODES = {
      {-1, -1, -1, -1, 0, -1},
      {28, -1, -1, -1, 0, -1},
      {15, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, -1, -1},
      {-1, -1, -1, -1, -1, -1},
  };

  private EncodeTables() {
  }
}
