// Stand-in for Firebase Performance Monitoring, which no registry here serves: the app start
// trace. a(...) is the step that logs the built trace; the stand-in keeps it and sends nothing.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    private TraceMetric lastTrace;

    /** Builds the given trace and keeps it on the given start trace. */
    public static void a(AppStartTrace trace, TraceMetric.Builder builder) {
        if (trace != null && builder != null) {
            trace.lastTrace = builder.build();
        }
    }
}
