/*
 * Stand-in for the string helper of the Airship messaging SDK, which no registry serves: d tells
 * an empty or null string, g gives the SHA-256 hash of a string in hex.
 */
package com.urbanairship.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class c0_2 {
    private c0_2() {
    }

    public static boolean d(String value) {
        return value == null || value.length() == 0;
    }

    /** The lower-case hex SHA-256 of the UTF-8 bytes, or null when the digest is not available. */
    public static String g(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
