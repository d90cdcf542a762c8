package android.support.v4.media;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calberel.android.framework.component.zxing.BaseScannerActivity;
import com.calberel.android.framework.component.zxing.LuminanceFrame;
import com.calberel.android.framework.core.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * The scanner's decode handler, made on DecodeThread's looper. Each preview frame that the camera
 * sends it (R.id.decode, with the frame's width and height in arg1 and arg2) is decoded with ZXing
 * using the thread's hints; the result goes to the activity's handler as R.id.decode_succeeded
 * (with the frame as a greyscale bitmap under "barcode_bitmap"), or R.id.decode_failed when the
 * frame holds no barcode. R.id.quit ends the thread's looper.
 */
public final class a_2 extends Handler {
    private final BaseScannerActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();

    public a_2(BaseScannerActivity activity, Map<DecodeHintType, ?> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            Looper.myLooper().quit();
        }
    }

    /** The preview data is YUV; its first width x height bytes are the luminance that ZXing reads. */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No barcode in this frame.
        } finally {
            reader.reset();
        }
        Handler handler = activity.handler;
        if (handler == null) {
            return;
        }
        if (result != null) {
            Message message = Message.obtain(handler, R.id.decode_succeeded, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", greyscale(new LuminanceFrame(data, width, height, 0, 0, width, height)));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }

    /** The frame's luminance as a mutable bitmap, on which the handler draws the result points. */
    private static Bitmap greyscale(LuminanceFrame frame) {
        byte[] luminance = frame.getCroppedData();
        int[] pixels = new int[frame.width * frame.height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | (luminance[i] & 0xff) * 0x010101;
        }
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height);
        return bitmap;
    }
}
