// Stand-in for the capture SDK's native barcode capture settings (its native engine is served by
// no registry): which symbologies a barcode capture recognizes; none until enabled.
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.source.BatterySavingMode;

import java.util.EnumSet;
import java.util.Set;

public final class NativeBarcodeCaptureSettings {
    private final Set<Symbology> enabledSymbologies = EnumSet.noneOf(Symbology.class);
    private BatterySavingMode batterySavingMode = BatterySavingMode.OFF;

    private NativeBarcodeCaptureSettings() {
    }

    public static NativeBarcodeCaptureSettings create() {
        return new NativeBarcodeCaptureSettings();
    }

    public synchronized void setSymbologyEnabled(Symbology symbology, boolean enabled) {
        if (enabled) {
            enabledSymbologies.add(symbology);
        } else {
            enabledSymbologies.remove(symbology);
        }
    }

    synchronized Set<Symbology> getEnabledSymbologies() {
        return enabledSymbologies.isEmpty() ? EnumSet.noneOf(Symbology.class) : EnumSet.copyOf(enabledSymbologies);
    }

    public BatterySavingMode getBatterySavingMode() {
        return batterySavingMode;
    }
}
