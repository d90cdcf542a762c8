// Stand-in for the identity properties of the Adobe Experience Platform SDK's Edge Identity
// extension (no registry serves the SDK), under its short name: holds the properties that it is
// given and hands them back as a map for the store.
package com.adobe.marketing.mobile.edge.identity;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<String, Object> properties;

    public e_2(Map<String, Object> properties) {
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
    }

    /** The properties as a map; with allowEmpty false, entries without a value are left out. */
    public Map<String, Object> g(boolean allowEmpty) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (allowEmpty || entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
