package segments;

/**
 * The address of one media segment, as a seek index hands it out for a segment number.
 */
public interface SegmentUri {
}
