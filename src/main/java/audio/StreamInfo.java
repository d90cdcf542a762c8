package audio;

/**
 * The stream information that a frame header is checked against: channel count, largest block
 * size in samples, sample rate, and the header codes for the sample rate and the sample size
 * (0 where the header has none for the value, so the value is read from this information).
 */
public final class StreamInfo {
    public final int sampleRate;
    public final int sampleRateKey;
    public final int channels;
    public final int bitsPerSampleKey;
    public final int maxBlockSize;

    public StreamInfo(int sampleRate, int channels, int bitsPerSample, int maxBlockSize) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.maxBlockSize = maxBlockSize;
        this.sampleRateKey = sampleRateKey(sampleRate);
        this.bitsPerSampleKey = bitsPerSampleKey(bitsPerSample);
    }

    // Header codes 1-11 of the sample rate.
    private static int sampleRateKey(int sampleRate) {
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return 0;
        }
    }

    // Header codes 1-7 of the bits per sample.
    private static int bitsPerSampleKey(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            case 32: return 7;
            default: return 0;
        }
    }
}
