// Stand-in for Firebase Remote Config, which no registry here serves; no config server is reached,
// so a fetch activates nothing and the defaults stay in force. Called members only.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads a defaults map (entry, key, value elements) from an XML resource of the default app. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText());
                    key = null;
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "Defaults not read from resource " + resourceId, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** A default's value read as a flag ("true", "1", "yes", "y", "on" or "t", in any case); false when unset. */
    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "y":
            case "on":
            case "t":
                return true;
            default:
                return false;
        }
    }

    /** No server is reached: nothing new is activated, so the result is false. */
    public ActivationTask fetchAndActivate() {
        return new ActivationTask(Tasks.forResult(false));
    }

    /**
     * Activates the fetched values once both the fetched and the active tasks are done: false when
     * nothing was fetched, else the fetched values take the place of the defaults' keys.
     */
    public static Task<Boolean> i(FirebaseRemoteConfig config, Task<com.google.firebase.remoteconfig.internal.ConfigContainer> fetchedTask,
                                  Task<com.google.firebase.remoteconfig.internal.ConfigContainer> activeTask, Task<?> previous) {
        if (fetchedTask == null || !fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        synchronized (config) {
            config.defaults.putAll(fetchedTask.getResult().getConfigs());
        }
        return Tasks.forResult(true);
    }

    /** The pending activation; b adds a listener for its result. */
    public static final class ActivationTask {
        public final Task<Boolean> task;

        ActivationTask(Task<Boolean> task) {
            this.task = task;
        }

        public Task<Boolean> b(OnCompleteListener<Boolean> listener) {
            return task.addOnCompleteListener(listener);
        }

        public Task<Boolean> addOnCompleteListener(OnCompleteListener<? super Boolean> listener) {
            return task.addOnCompleteListener((OnCompleteListener<Boolean>) listener);
        }
    }
}
