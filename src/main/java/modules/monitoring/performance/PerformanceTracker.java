package modules.monitoring.performance;

import android.content.Context;

import java.util.UUID;

/**
 * The performance monitor of one process: its site, and the session that its timers belong to.
 */
public final class PerformanceTracker {

    public static final Companion Companion = new Companion();

    public final Context context;
    public final Configuration configuration;

    PerformanceTracker(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public static final class Configuration {
        public final String siteId;
        /** A new session for each process. */
        public final String sessionId = UUID.randomUUID().toString();
        public boolean crashTrackingEnabled;

        Configuration(String siteId) {
            this.siteId = siteId;
        }
    }

    public static final class Companion {
        private PerformanceTracker instance;

        Companion() {
        }

        /**
         * Creates the tracker once; later calls return it unchanged. A given configuration is used
         * as it is, else one is made for siteId.
         */
        public PerformanceTracker init(Context context, String siteId, Configuration configuration) {
            if (instance == null) {
                instance = new PerformanceTracker(context.getApplicationContext(),
                        configuration != null ? configuration : new Configuration(siteId));
            }
            return instance;
        }
    }
}
