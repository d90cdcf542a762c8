// Stand-in for part of the 3-D Secure SDK (no registry serves it): the SDK's byte helpers: d() turns a string
// into its UTF-8 bytes (null stays null), a() tells whether bytes are missing or empty.
package com.solretix.util;

import java.nio.charset.StandardCharsets;

public final class qd_2 {
    private qd_2() {
    }

    public static byte[] d(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    public static boolean a(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}
