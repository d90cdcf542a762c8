// Stand-in for Firebase Performance Monitoring, which no registry here serves: a trace, as its
// builder makes it.
package com.google.firebase.perf.v1;

public class TraceMetric {

    public static final class Builder {
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
