/*
 * Holds two fixed HTTP status code arrays: 408, 504 and 503 in one, and every code from 200 to 299
 * in the other.
 */
package app.retry;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class StatusCodes {
  public static final int[] retryStatusCodes;
  public static final int[] successStatusCodes;

  static {
    retryStatusCodes = new int[]{408, 504, 503};
    // IntRange includes both ends, so this array has 100 entries, 200 through 299.
    successStatusCodes = CollectionsKt.toIntArray((Collection) CollectionsKt
        .toList(new IntRange(200, 299)));
  }
}
