package features;

import java.util.EnumMap;

import keys.FeatureKey;

/**
 * Process-wide on/off state of the features named by FeatureKey.
 */
public final class FeatureState {
    private static final EnumMap<FeatureKey, Boolean> flags = new EnumMap<>(FeatureKey.class);

    private FeatureState() {
    }

    public static synchronized void setFlag(FeatureKey key, boolean enabled) {
        flags.put(key, enabled);
    }
}
