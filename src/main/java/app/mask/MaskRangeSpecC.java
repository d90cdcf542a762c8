package app.mask;

/**
 * Marker interface for a specific mask range type.
 * <p>
 * This interface extends {@link MaskRangeProvider}.
 */
public interface MaskRangeSpecC extends MaskRangeProvider {}
