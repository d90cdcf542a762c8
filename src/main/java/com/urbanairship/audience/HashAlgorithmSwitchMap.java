/*
 * Builds at class load a table from HashAlgorithm ordinals to case numbers, with FARM as 1.
 */
package com.urbanairship.audience;

// Ordinal lookup table for switch statements over HashAlgorithm.
public abstract class HashAlgorithmSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$audience$HashAlgorithm;

    static {
        // Any other constants keep 0 and match no case.
        int[] iArr = new int[HashAlgorithm.values().length];
        try {
            iArr[HashAlgorithm.FARM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$urbanairship$audience$HashAlgorithm = iArr;
    }
}
