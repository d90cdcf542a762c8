// Stand-in for the telemetry recorder of the feedback SDK (Lorrovia, which no registry serves): e
// sends what was recorded.
package com.lorrovia.sdk.ubform.telemetry;

public interface UbTelemetryRecorder {
    void e();
}
