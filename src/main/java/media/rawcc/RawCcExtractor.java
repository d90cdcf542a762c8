package media.rawcc;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.calberel.android.application.utils.BitFlags;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.TrackOutput;
import extractor.UnknownDurationSeekMap;

import java.io.IOException;

import util.Assertions;
import util.ParsableByteArray;

/**
 * Extractor for RawCC caption streams.
 */
public final class RawCcExtractor implements Extractor {

	private static final int STATE_READING_HEADER = 0;
	private static final int STATE_READING_TIMESTAMP_AND_COUNT = 1;
	private static final int STATE_READING_SAMPLES = 2;

	private static final int HEADER_SIZE = 8;
	private static final int TIMESTAMP_SIZE_V0 = 5;
	private static final int TIMESTAMP_SIZE_V1 = 9;

	/**
	 * Scratch is sized to the largest single read, the 9-byte v1 block. Header and sample reads
	 * are smaller and reuse it.
	 */
	private static final int TIMESTAMP_SIZE = TIMESTAMP_SIZE_V1;

	private static final int SAMPLE_HEADER_SIZE = 3;
	private static final int SAMPLE_SIZE = 3;

	// Identifier expected in the first four bytes of the header
	private static final int HEADER_ID = 0x52434301;

	private final ParsableByteArray scratch;
	private final Format format;

	private int state;
	private long timestampUs;
	private int packetCount;
	private int bytesWritten;
	private int version;
	private TrackOutput trackOutput;

	public RawCcExtractor(Format format) {
		this.format = format;
		scratch = new ParsableByteArray(TIMESTAMP_SIZE);
		state = STATE_READING_HEADER;
	}

	@Override
	public boolean sniff(ExtractorInput input) throws IOException {
		scratch.reset(HEADER_SIZE);
		input.peekFully(scratch.data, 0, HEADER_SIZE, false);
		// Peeking leaves the read position unchanged. Only the four-byte identifier is checked,
		// not the version.
		return scratch.readInt() == HEADER_ID;
	}

	@Override
	public void init(ExtractorOutput output) {
		output.seekMap(new UnknownDurationSeekMap(-9223372036854775807L));
		trackOutput = output.track(/* id= */ 0, /* type= */ 3);
		trackOutput.format(format);
		output.endTracks();
	}

	@Override
	public void seek(long position, long timeUs) {
		// After any seek, the next read expects a full header at the new position.
		state = STATE_READING_HEADER;
	}

	@Override
	public void release() {
		// Do nothing.
	}

	@Override
	public int read(ExtractorInput input, BitFlags seekPosition) throws IOException {
		Assertions.checkStateNotNull(trackOutput);
		while (true) {
			switch (state) {
				case STATE_READING_HEADER:
					if (!readHeader(input)) {
						// The header could not be read because input ended cleanly, so this
						// reports end of input.
						return -1;
					}
					break;
				case STATE_READING_TIMESTAMP_AND_COUNT:
					if (!readTimestampAndCount(input)) {
						return -1;
					}
					// The byte count restarts for each block, so a sample covers only this block's
					// packets.
					bytesWritten = 0;
					state = STATE_READING_SAMPLES;
					break;
				case STATE_READING_SAMPLES:
					readSamples(input);
					state = STATE_READING_TIMESTAMP_AND_COUNT;
					// Control returns after each block. The next call reads another timestamp and
					// count without re-reading the header.
					return 0;
				default:
					throw new IllegalStateException();
			}
		}
	}

	// Internal methods.

	/**
	 * Attempts to read the header and returns whether it was successful.
	 *
	 * @param input The input.
	 * @return Whether the header was read.
	 */
	private boolean readHeader(ExtractorInput input) throws IOException {
		scratch.reset(HEADER_SIZE);
		if (!input.readFully(scratch.data, 0, HEADER_SIZE, true)) {
			return false;
		}
		if (scratch.readInt() != HEADER_ID) {
			throw new IOException("Input not RawCC");
		}
		// The version byte follows the identifier. The last three header bytes are read but
		// ignored.
		version = scratch.readUnsignedByte();
		state = STATE_READING_TIMESTAMP_AND_COUNT;
		return true;
	}

	/**
	 * Attempts to read the timestamp and sample count and returns whether they were read.
	 *
	 * @param input The input.
	 * @return Whether the timestamp and sample count were read.
	 */
	private boolean readTimestampAndCount(ExtractorInput input) throws IOException {
		switch (version) {
			case 0:
				scratch.reset(TIMESTAMP_SIZE_V0);
				if (!input.readFully(scratch.data, 0, TIMESTAMP_SIZE_V0, true)) {
					state = STATE_READING_HEADER;
					return false;
				}
				// The v0 timestamp is in 45 kHz ticks. Multiplying before dividing keeps
				// precision, e.g. 90000 ticks gives 2,000,000 us.
				timestampUs = scratch.readUnsignedInt() * 1000L / 45;
				break;
			case 1:
				scratch.reset(TIMESTAMP_SIZE_V1);
				if (!input.readFully(scratch.data, 0, TIMESTAMP_SIZE_V1, true)) {
					state = STATE_READING_HEADER;
					return false;
				}
				// The v1 timestamp is taken as-is from eight bytes.
				timestampUs = scratch.readLong();
				break;
			default:
				throw ParserException.createForMalformedContainer(
						"Unsupported version number: " + version, /* cause= */ null);
		}
		// The count byte follows the timestamp, allowing 0 to 255 packets.
		packetCount = scratch.readUnsignedByte();
		return true;
	}

	/**
	 * Reads and outputs an appropriate sample.
	 *
	 * @param input The input.
	 */
	private void readSamples(ExtractorInput input) throws IOException {
		// Each packet is three bytes, passed through to the track unchanged.
		while (packetCount > 0) {
			scratch.reset(SAMPLE_HEADER_SIZE);
			// Input may not end mid-block, so a truncated block throws instead of returning false.
			input.readFully(scratch.data, 0, SAMPLE_HEADER_SIZE, false);
			trackOutput.writeSampleData(SAMPLE_SIZE, scratch);
			bytesWritten += SAMPLE_SIZE;
			packetCount--;
		}
		// A block with zero packets emits no sample.
		if (bytesWritten > 0) {
			trackOutput.sampleMetadata(
					timestampUs,
					/* flags= */ 1,
					bytesWritten,
					0,
					/* cryptoData= */ null);
		}
	}
}
