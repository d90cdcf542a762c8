// Stand-in for Firebase Performance Monitoring, which no registry here serves; nothing is measured
// or sent: this keeps whether the app allows collection. Called members only.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    private volatile boolean collectionEnabled = true;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
