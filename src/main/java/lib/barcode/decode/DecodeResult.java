package lib.barcode.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

/** A decoded barcode: its text, its format, when it was read and the metadata the reader found. */
public final class DecodeResult {

    public final String text;
    public final BarcodeFormat format;
    public final long timestamp;
    public final Map<ResultMetadataType, Object> metadata;

    public DecodeResult(String text, BarcodeFormat format, long timestamp, Map<ResultMetadataType, Object> metadata) {
        this.text = text;
        this.format = format;
        this.timestamp = timestamp;
        this.metadata = metadata;
    }
}
