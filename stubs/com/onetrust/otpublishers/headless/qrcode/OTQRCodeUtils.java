// Stand-in for the consent SDK's QR code helper (no registry serves the SDK): ZXing encodes the
// text and the code is drawn into the image view in the given colours.
package com.onetrust.otpublishers.headless.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class OTQRCodeUtils {
    /** The side of the drawn code, in pixels. */
    private static final int SIZE = 512;

    private OTQRCodeUtils() {
    }

    /**
     * Shows text as a QR code in target, foreground on background (colour strings; an empty
     * foreground draws black). Empty text or text that does not encode leaves the view as it is.
     * The SDK's last flag changes nothing here.
     */
    public static void b(String text, Context context, String background, String foreground, ImageView target, boolean flag) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException | IllegalArgumentException e) {
            return;
        }
        int dark = TextUtils.isEmpty(foreground) ? Color.BLACK : Color.parseColor(foreground);
        int light = TextUtils.isEmpty(background) ? Color.WHITE : Color.parseColor(background);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? dark : light;
            }
        }
        target.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
