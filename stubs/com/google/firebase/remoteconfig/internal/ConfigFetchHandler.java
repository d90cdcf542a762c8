// Stand-in for Firebase Remote Config's fetch handler, which no registry here serves. No config
// server is reached: each fetch step ends in a failed task that says so.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;

public class ConfigFetchHandler {

    /** The fetch step that runs once the cache has been checked at the given time. */
    public static Task<ConfigContainer> c(ConfigFetchHandler handler, Date now, Task<?> previous) {
        return notAvailable();
    }

    /** The fetch step that sends the given custom headers. */
    public static Task<ConfigContainer> d(ConfigFetchHandler handler, HashMap<String, String> customHeaders, Task<?> previous) {
        return notAvailable();
    }

    static Task<ConfigContainer> notAvailable() {
        return Tasks.forException(new IllegalStateException("Remote Config server not available"));
    }
}
