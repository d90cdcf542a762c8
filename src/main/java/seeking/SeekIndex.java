package seeking;

import segments.SegmentUri;

/**
 * A media source's seek and load positions (in microseconds) and the segment to read for a
 * segment number.
 */
public interface SeekIndex {
    long seekToUs(long positionUs);

    long adjustSeekPositionUs(long positionUs, long resultPositionUs);

    long getSeekOffsetUs(long positionUs, long representationIndex);

    boolean isEnabled();

    SegmentUri getStream(long segmentNum);

    long getLastSampleTimeUs();

    long getNextLoadPositionUs(long positionUs, long durationUs);

    long getPriority(long positionUs);

    long getBufferedPositionUs(long positionUs, long durationUs);

    long getReadPositionUs(long positionUs, long durationUs);
}
