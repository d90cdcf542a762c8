/*
 * Holds HTTP status codes 408, 504 and 503 in a shared, modifiable static list.
 */
package app.adobe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RetryStatusCodes {
    public static final ArrayList retryStatusCodes;

    static {
        List codes = Arrays.asList(new Integer[]{408, 504, 503});
        retryStatusCodes = new ArrayList(codes);
    }
}
