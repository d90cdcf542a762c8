package keys;

/**
 * The features whose on/off state FeatureState holds.
 */
public enum FeatureKey {
    PRIMARY
}
