/*
 * Fills five lookup tables in one static block at class load, in the order MediaType,
 * Size$DimensionType, HorizontalPosition, VerticalPosition, MediaFit. Each table maps an enum
 * constant's ordinal to a fixed case number so a switch can branch on a dense int. The tables
 * follow one pattern but share no data.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.property.HorizontalPosition;
import com.urbanairship.android.layout.property.MediaFit;
import com.urbanairship.android.layout.property.MediaType;
import com.urbanairship.android.layout.property.Size$DimensionType;
import com.urbanairship.android.layout.property.VerticalPosition;

// Ordinal lookup tables for switch statements over media and positioning enums.
public abstract class LayoutSwitchMaps {
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$MediaType;
    /**
     * These numbers differ from DimensionTypeSwitchMap's table: here PERCENT is 2 and ABSOLUTE is
     * 3, against 3 and 2 there, so each table must be read only by the switch written against it.
     */
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$Size$DimensionType;
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$HorizontalPosition;
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$VerticalPosition;
    public static final int[] $SwitchMap$com$urbanairship$android$layout$property$MediaFit;

    static {
        // The array length follows the enum's size, so any constant not assigned below gets a slot
        // holding 0, a value no case uses.
        int[] iArr = new int[MediaType.values().length];
        // Assignments are wrapped one by one so a constant absent at run time throws
        // NoSuchFieldError into an empty catch and skips only that entry.
        try {
            iArr[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MediaType.YOUTUBE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$MediaType = iArr;
        // Each table gets a fresh array; sharing one would let ordinals from different enums
        // overwrite each other's entries.
        int[] iArr2 = new int[Size$DimensionType.values().length];
        try {
            iArr2[Size$DimensionType.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[Size$DimensionType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[Size$DimensionType.ABSOLUTE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$Size$DimensionType = iArr2;
        // The horizontal and vertical tables have the same shape: the two edge values take 1 and
        // 2, and CENTER takes 3.
        int[] iArr3 = new int[HorizontalPosition.values().length];
        try {
            iArr3[HorizontalPosition.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[HorizontalPosition.END.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[HorizontalPosition.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$HorizontalPosition = iArr3;
        int[] iArr4 = new int[VerticalPosition.values().length];
        try {
            iArr4[VerticalPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr4[VerticalPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr4[VerticalPosition.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$VerticalPosition = iArr4;
        // MediaFit has the only four-entry table here: CENTER is 1, CENTER_INSIDE 2, CENTER_CROP 3
        // and FIT_CROP 4.
        int[] iArr5 = new int[MediaFit.values().length];
        try {
            iArr5[MediaFit.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr5[MediaFit.CENTER_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr5[MediaFit.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr5[MediaFit.FIT_CROP.ordinal()] = 4;
        } catch (NoSuchFieldError unused16) {
        }
        $SwitchMap$com$urbanairship$android$layout$property$MediaFit = iArr5;
    }
}
