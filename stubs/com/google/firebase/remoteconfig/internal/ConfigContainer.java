// Stand-in for Firebase Remote Config's set of fetched values, which no registry here serves: it
// holds the key/value pairs that a fetch brought; with no config server, none is ever fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    private final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = new HashMap<>(configs);
    }

    public Map<String, String> getConfigs() {
        return Collections.unmodifiableMap(configs);
    }
}
