// Stand-in for the capture SDK's native defaults of the barcode pick view (its native engine is
// served by no registry): where the zoom and torch buttons sit, whether the torch shows, and how far the UI
// buttons sit from the view's edge.
package com.belritra.datacapture.barcode.internal.module.pick.ui;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.common.geometry.FloatWithUnit;
import com.belritra.datacapture.core.common.geometry.MeasureUnit;

public final class NativeBarcodePickViewSettingsDefaults {
    private NativeBarcodePickViewSettingsDefaults() {
    }

    public static Anchor zoomButtonPosition() {
        return Anchor.BOTTOM_RIGHT;
    }

    public static boolean showTorchButton() {
        return false;
    }

    public static Anchor torchButtonPosition() {
        return Anchor.TOP_LEFT;
    }

    public static FloatWithUnit uiButtonsOffset() {
        return new FloatWithUnit(16f, MeasureUnit.DIP);
    }
}
