package app.mask;

/**
 * Common contract of the MaskRangeSpec interfaces: a range and a mask.
 */
public interface MaskRangeProvider {

    /**
     * @return The range.
     */
    int getRange();

    /**
     * @return The mask.
     */
    int getMask();
}
