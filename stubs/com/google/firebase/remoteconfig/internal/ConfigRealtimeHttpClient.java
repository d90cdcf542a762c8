// Stand-in for Firebase Remote Config's realtime update connection, which no registry here serves.
// No config server is reached: opening the connection fails, and a connection handed back is closed.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.net.HttpURLConnection;

public class ConfigRealtimeHttpClient {

    /** Opens the realtime connection once the installation id and token tasks are done. */
    public static Task<HttpURLConnection> b(ConfigRealtimeHttpClient client, Task<Void> installationIdTask, Task<Void> installationTokenTask, Task<?> previous) {
        return Tasks.forException(new IllegalStateException("Remote Config realtime server not available"));
    }

    /** Closes the connection of the finished connection task. */
    public static Task<Void> a(ConfigRealtimeHttpClient client, Task<HttpURLConnection> connectionTask, Task<?> previous) {
        if (connectionTask != null && connectionTask.isSuccessful() && connectionTask.getResult() != null) {
            connectionTask.getResult().disconnect();
        }
        return Tasks.forResult(null);
    }
}
