package app.codec;

import app.galois.GaloisField;
import app.util3.BitArray;
import app.util3.BitMatrix;
import com.calberel.android.application.ui.impl.ReminderDeleteCallback;

/**
 * Codeword encoding utilities.
 */
public abstract class CodewordUtil {

  /** An empty 'int' array. */
  public static final int[] EMPTY_INTS = {};


  /** Draws square rings at every other distance around (cen, cen), plus corner marks. */
  public static void fillSymmetric(BitMatrix matrix, int cen, int hlf) {
    for (int i = 0; i < hlf; i += 2) {
      for (int j = cen - i; j <= cen + i; ++j) {
        matrix.set(j, cen - i);
        matrix.set(j, cen + i);
        matrix.set(cen - i, j);
        matrix.set(cen + i, j);
      }
    }
    matrix.set(cen - hlf, cen - hlf);
    matrix.set(cen - hlf + 1, cen - hlf);
    matrix.set(cen - hlf, cen - hlf + 1);
    matrix.set(cen + hlf, cen - hlf);
    matrix.set(cen + hlf, cen - hlf + 1);
    matrix.set(cen + hlf, cen + hlf - 1);
  }

  public static BitArray encodeWords(int bitCapacity, int wordSize, BitArray wordBits) {
    int symbolCount = (wordBits.size / wordSize);

    GaloisField field = null;
    switch (wordSize) {
      case 4:
        field = GaloisField.FIELD_16;
        break;
      case 6:
        field = GaloisField.FIELD_64;
        break;
      case 8:
        field = GaloisField.FIELD_256;
        break;
      case 10:
        field = GaloisField.FIELD_1024;
        break;
      case 12:
        field = GaloisField.FIELD_4096;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }

    ReminderDeleteCallback encoder = new ReminderDeleteCallback(field);

    int totalCodewords = (bitCapacity / wordSize);

    int[] codewords = new int[totalCodewords];
    int numCodewords = wordBits.size / wordSize;
    for (int i = 0; i < numCodewords; i++) {
      // Convert to Galois Field elements
      int letter = 0;
      for (int j = 0; j < wordSize; j++) {
        boolean bit = wordBits.get(i * wordSize + j);
        letter |= bit ? 1 << (wordSize - j - 1) : 0;
      }
      codewords[i] = letter;
    }
    encoder.encode(totalCodewords - symbolCount, codewords);

    int startPad = bitCapacity % wordSize;
    BitArray result = new BitArray();
    result.appendBits(0, startPad);
    for (int elem : codewords) {
      result.appendBits(elem, wordSize);
    }
    return result;
  }

  /**
   * Regroups the bits into words of 'wordSize' bits. A word whose upper bits are all ones
   * or all zeros gets a stuffed last bit, and that bit is read again into the next word.
   * Missing bits at the end count as ones.
   */
  public static BitArray stuffBits(BitArray bits, int wordSize) {
    BitArray out = new BitArray();
    int len = bits.size;

    int w = (1 << wordSize) - 2;
    for (int i = 0; i < len; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; ++j) {
        if (i + j >= len || bits.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }

      if ((word & w) == w) {
        out.appendBits(word & w, wordSize);
        --i;
      } else if ((word & w) == 0) {
        out.appendBits(word | 1, wordSize);
        --i;
      } else {
        out.appendBits(word, wordSize);
      }
    }
    return out;
  }
}
