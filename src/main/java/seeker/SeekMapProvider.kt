package seeker

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap

/** What a stream reader asks of its seeker: the stream's duration, its seek map, and a seek. */
interface SeekMapProvider {
    fun getDurationUs(input: ExtractorInput?): Long

    fun createSeekMap(): SeekMap

    fun seekTo(position: Long)
}
