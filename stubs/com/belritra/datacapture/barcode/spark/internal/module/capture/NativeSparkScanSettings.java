// Stand-in for the capture SDK's native spark-scan settings (the SDK and its native scanning engine are served by no
// registry): it holds the capture presets it is made with and hands them back; nothing is configured in an engine.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NativeSparkScanSettings {
    private final Set<Object> capturePresets;

    private NativeSparkScanSettings(Set<?> capturePresets) {
        this.capturePresets = Collections.unmodifiableSet(new HashSet<Object>(capturePresets));
    }

    /** Settings with no capture presets. */
    public static NativeSparkScanSettings create() {
        return new NativeSparkScanSettings(Collections.emptySet());
    }

    /** Settings holding a copy of the given capture presets. */
    public static NativeSparkScanSettings createWithPresets(Set<?> capturePresets) {
        return new NativeSparkScanSettings(capturePresets);
    }

    public Set<Object> getCapturePresets() {
        return capturePresets;
    }
}
