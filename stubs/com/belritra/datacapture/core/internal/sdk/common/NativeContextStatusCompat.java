/*
 * Stand-in for the capture SDK's reading of its data capture context status codes (the SDK and
 * its native engine are served by no registry). In the stand-in, code 0 is an unknown status and
 * code 1 is success; every other code is an error whose message is shown.
 */
package com.belritra.datacapture.core.internal.sdk.common;

public final class NativeContextStatusCompat {
    public static final int UNKNOWN = 0;
    public static final int SUCCESS = 1;

    private NativeContextStatusCompat() {
    }

    public static boolean isSuccessOrUnknown(int code) {
        return code == UNKNOWN || code == SUCCESS;
    }
}
