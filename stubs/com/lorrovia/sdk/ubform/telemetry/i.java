// Stand-in for the feedback SDK's telemetry recorder (Lorrovia, which no registry serves), under its
// short name: with no telemetry server to send to, e drops what was recorded.
package com.lorrovia.sdk.ubform.telemetry;

import java.util.ArrayList;
import java.util.List;

public class i implements UbTelemetryRecorder {
    public final List<Object> events = new ArrayList<>();

    @Override
    public void e() {
        events.clear();
    }
}
