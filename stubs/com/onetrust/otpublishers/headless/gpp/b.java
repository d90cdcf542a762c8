// Stand-in for the consent SDK's GPP string helper (the SDK is served by no registry): writes a
// consent value as a fixed number of binary digits, as the GPP id lists are built.
package com.onetrust.otpublishers.headless.gpp;

public final class b {
    private b() {
    }

    /** The value in binary, left-padded with zeros to length digits (longer values are kept whole). */
    public static String a(int value, int length) {
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(value));
        while (bits.length() < length) {
            bits.insert(0, '0');
        }
        return bits.toString();
    }
}
