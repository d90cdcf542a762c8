/*
 * Interface constant giving implementers direct access to the DurationConstants singleton.
 */
package camera.source;

public interface DurationDefaults {
    DurationConstants DEFAULTS = DurationConstants.INSTANCE;
}
