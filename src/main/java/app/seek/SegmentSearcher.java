/*
 * Searches by byte position for the stream point that matches a target time. startSegment builds a
 * SearchSegment from the finder's time and position bounds, and it must run before readSegment,
 * which asserts that currentSegment is not null. Each pass skips to the segment's next search
 * position and has the SeekMap classify what it finds there. The floor or the ceiling then moves
 * in, until the range is within threshold bytes or there is an exact hit. The result is 0 when the
 * input already stands at the answer, or 1 with the position to seek written to
 * positionHolder.flags.
 */
package app.seek;

import app.extractor.BinarySearchState;
import app.extractor.ExtractorInput;
import app.extractor.SearchSegment;
import app.extractor.SeekMap;
import app.extractor.SeekResult;
import app.extractor.StreamConfig;

import app.media.Assertions;

import com.calberel.android.application.utils.BitFlags;

public final class SegmentSearcher {
    public final SeekMap seekMap;
    /**
     * Range width in bytes at or below which the search stops at the floor position; it comes from
     * the constructor's last argument.
     */
    public final int threshold;
    public final BinarySearchState segmentFinder;
    public SearchSegment currentSegment;

    public SegmentSearcher(StreamConfig dataSegment, SeekMap seekMap, long subsignStart, long subsignEnd,
                           long blockSubsignStart, long headerStart, long headerEnd, int enddata) {
        this.seekMap = seekMap;
        this.threshold = enddata;
        this.segmentFinder = new BinarySearchState(dataSegment, subsignStart, subsignEnd, blockSubsignStart, headerStart, headerEnd);
    }

    // Narrows the current segment until it is small enough or the target is found.
    public final int readSegment(ExtractorInput input, BitFlags positionHolder) {
        SearchSegment segment;
        long position;
        while (true) {
            segment = currentSegment;
            Assertions.checkStateNotNull(segment);

            long effectiveStartPosition = segment.floorPosition;
            long effectiveEndPosition = segment.ceilingPosition;
            long nextSegmentPosition = segment.nextSearchPosition;

            // For example, floor 1000, ceiling 1400 and threshold 500 give a width of 400, so the
            // search ends at 1000.
            if (effectiveEndPosition - effectiveStartPosition <= threshold) {
                currentSegment = null;
                seekMap.onSeekFinished();
                return checkPosition(input, effectiveStartPosition, positionHolder);
            } else {
                long currentPosition = nextSegmentPosition - input.position;
                // Only a forward distance from 0 to 262144 bytes is skipped in place. This return
                // keeps currentSegment, so the call made after the caller's seek resumes the same
                // search.
                if (currentPosition < 0 || currentPosition > 262144L) {
                    // Too far to skip; the caller has to seek there.
                    return checkPosition(input, nextSegmentPosition, positionHolder);
                }

                input.skipFully((int) currentPosition);
                input.peekBufferPosition = 0;
                SeekResult seekResult = seekMap.seek(input, segment.targetTime);

                int result = seekResult.type;
                // Type -3 ends the search at the position that was just examined.
                if (result == -3) {
                    position = nextSegmentPosition;
                    break;
                } else {
                    long startTime = seekResult.time;
                    long endPosition = seekResult.position;

                    switch (result) {
                        // Type -2 raises the floor to the returned time and position, and the next
                        // probe is computed from the narrower range.
                        case -2:
                            segment.floorTime = startTime;
                            segment.floorPosition = endPosition;
                            segment.nextSearchPosition = SearchSegment.calculateNextSearchPosition(
                                    segment.targetTime,
                                    segment.floorTime,
                                    segment.ceilingTime,
                                    segment.floorPosition,
                                    segment.ceilingPosition,
                                    segment.bytesPerFrame);
                            break;
                        // Type -1 lowers the ceiling in the same way.
                        case -1:
                            segment.ceilingTime = startTime;
                            segment.ceilingPosition = endPosition;
                            segment.nextSearchPosition = SearchSegment.calculateNextSearchPosition(
                                    segment.targetTime,
                                    segment.floorTime,
                                    segment.ceilingTime,
                                    segment.floorPosition,
                                    segment.ceilingPosition,
                                    segment.bytesPerFrame);
                            break;
                        case 0:
                            // On an exact hit up to 262144 bytes ahead, the input skips there, so
                            // checkPosition returns 0. A hit further away, or behind, returns 1
                            // with the position.
                            long bytesToSkip = endPosition - input.position;
                            if (bytesToSkip >= 0 && bytesToSkip <= 262144L) {
                                input.skipFully((int) bytesToSkip);
                            }

                            currentSegment = null;
                            seekMap.onSeekFinished();
                            return checkPosition(input, endPosition, positionHolder);
                        default:
                            // Any other result type is rejected.
                            throw new IllegalStateException("Invalid case");
                    }
                }
            }
        }
        currentSegment = null;
        seekMap.onSeekFinished();
        return checkPosition(input, position, positionHolder);
    }

    public static int checkPosition(ExtractorInput input, long position, BitFlags positionHolder) {
        // With the input at 5000, a position of 5000 returns 0; a position of 8000 sets flags to
        // 8000 and returns 1.
        if (position == input.position) {
            return 0;
        }

        positionHolder.flags = position;
        return 1;
    }

    public static int readInt(int offset, byte[] target) {
        // Reads four bytes as a big-endian int: 00 00 01 02 gives 258.
        return (target[offset] & 0xff) << 24 | (target[offset + 1] & 0xff) << 16 | (target[offset + 2] & 0xff) << 8 | target[offset + 3] & 0xff;
    }

    public final void startSegment(long samplePlayoutTimeUs) {
        // A call with the same time keeps the existing segment, so a search in progress is not
        // restarted. A new target is mapped through timeConverter, and the finder's bounds are
        // used.
        if (currentSegment == null || currentSegment.seekTime != samplePlayoutTimeUs) {
            long effectiveStartPosition = segmentFinder.timeConverter.toTargetTime(samplePlayoutTimeUs);
            currentSegment = new SearchSegment(
                    samplePlayoutTimeUs,
                    effectiveStartPosition,
                    segmentFinder.floorTime,
                    segmentFinder.ceilingTime,
                    segmentFinder.floorPosition,
                    segmentFinder.ceilingPosition);
        }
    }
}
