// Stand-in for the capture SDK's native device id utilities (its native engine is served by no
// registry): the hash is the SHA-256 of the id, in lower-case hex.
package com.belritra.datacapture.core.internal.module.capture;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeDeviceIdUtils {
    private NativeDeviceIdUtils() {
    }

    public static String hashDeviceId(String deviceId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
