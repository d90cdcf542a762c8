/*
 * Builds at class load a table from DeviceTagSelector$Type ordinals to case numbers: TAG is 1, NOT
 * 2, AND 3 and OR 4.
 */
package com.urbanairship.audience;

// Ordinal lookup table for switch statements over DeviceTagSelector.Type.
public abstract class DeviceTagSelectorTypeSwitchMap {
    public static final int[] $SwitchMap$com$urbanairship$audience$DeviceTagSelector$Type;

    static {
        // Sized to the enum, so any constant not listed keeps 0, which matches none of the four
        // cases.
        int[] iArr = new int[DeviceTagSelector$Type.values().length];
        // Each entry has its own try, so a constant missing at run time drops only that entry.
        try {
            iArr[DeviceTagSelector$Type.TAG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeviceTagSelector$Type.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DeviceTagSelector$Type.AND.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DeviceTagSelector$Type.OR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$urbanairship$audience$DeviceTagSelector$Type = iArr;
    }
}
