// Stand-in for the capture SDK's native spark scan (the SDK and its native scanning engine are
// served by no registry): it only keeps whether scanning is switched on.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

public class NativeSparkScan {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
