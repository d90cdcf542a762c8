package app.http2;

import java.io.IOException;

public abstract class FrameUtil {
    /**
     * Returns the payload length with padding removed. Example: length 10, flag 8 set, padLength 4
     * gives 10 - 1 - 4 = 5.
     */
    public static int unpadLength(int length, int flags, int padLength) throws IOException {
        // Flag 8 marks a padded frame whose pad-length byte is part of the length
        if ((flags & 8) != 0) {
            length -= 1;
        }

        // When this check passes, the result is never negative.
        if (padLength > length) {
            throw new IOException(androidx.compose.animation.c_2.p(padLength, length, "PROTOCOL_ERROR padding ",
                    " > remaining length "));
        }

        return length - padLength;
    }
}
