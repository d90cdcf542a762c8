// Stand-in for the capture SDK's native spark scan (the SDK and its native scanning engine are
// served by no registry): it only keeps whether scanning is switched on, and its session.
package com.belritra.datacapture.barcode.spark.internal.module.capture;

public class NativeSparkScan {
    private boolean enabled = true;
    private final NativeSparkScanSession session = new NativeSparkScanSession();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NativeSparkScanSession getSession() {
        return session;
    }
}
