/*
 * Drives a barcode capture mode end to end with synthetic frames. setUp wires a frame source and a
 * capture mode into a context and registers a listener. Each test then enables symbologies, pushes
 * luminance frames through the source and checks what the listener collected. The listener is the
 * only writer of the scanned list and the update counter, so the assertions read the state it left
 * once outputFrame returns. Frames are drawn with ZXing, so each expected value is the text that
 * was encoded.
 */
package com.belritra.datacapture.barcode.internal.module.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import barcode.wrapper.BarcodeHolder;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord;
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContextSettings;
import com.belritra.datacapture.core.internal.sdk.capture.a_2;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class)
public class BarcodeCaptureFrameTest {
    private NativeDataCaptureContext context;
    private NativeFrameSource camera;
    private NativeBarcodeCaptureSettings settings;
    private NativeBarcodeCapture capture;
    /**
     * Each entry is the symbology and the decoded text joined by a colon, for example
     * EAN13_UPCA:5012345678900. JUnit builds a new instance per test, so the list starts empty
     * every time.
     */
    private final List<String> scanned = new ArrayList<>();
    /**
     * Counts onSessionUpdated calls, which the tests expect once per processed frame even when
     * nothing is recognized.
     */
    private int sessionUpdates;

    @Before
    public void setUp() {
        context = NativeDataCaptureContext.createWithDeviceName("key", "/tmp", "15", "native", null, "robolectric",
                "app", "en", "", "", new ArrayList<>(),
                new a_2(RuntimeEnvironment.getApplication().getAssets()), false,
                NativeDataCaptureContextSettings.create());
        camera = new NativeFrameSource();
        context.setFrameSourceAsyncWrapped(camera);
        settings = NativeBarcodeCaptureSettings.create();
        // The tests enable symbologies on this same settings object after the mode has been
        // created and set on the context.
        capture = NativeBarcodeCapture.create(context, settings);
        context.setModeAsyncWrapped(capture);
        capture.addListenerAsync(new NativeBarcodeCaptureListener() {
            @Override
            public void onObservationStarted(NativeBarcodeCapture mode) {
            }

            @Override
            public void onObservationStopped(NativeBarcodeCapture mode) {
            }

            @Override
            public void onScan(NativeBarcodeCapture mode, NativeBarcodeCaptureSession session, NativeFrameData data) {
                for (NativeBarcode barcode : session.getNewlyRecognizedBarcodes()) {
                    // Read the way the scanner screen reads a scanned code.
                    NativeBarcodeRecord record = (NativeBarcodeRecord) new BarcodeHolder(barcode).lazyBarcode.getValue();
                    scanned.add(record.getSymbology() + ":" + record.getUtf8String());
                }
            }

            @Override
            public void onSessionUpdated(NativeBarcodeCapture mode, NativeBarcodeCaptureSession session, NativeFrameData data) {
                sessionUpdates++;
            }
        });
    }

    private static NativeFrameData frameOf(String contents, BarcodeFormat format) throws Exception {
        // Asks for 320 by 120 pixels; the loops below use the matrix's own size, because the
        // writer can return a larger matrix than requested.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, 320, 120);
        byte[] luminance = new byte[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major grayscale: a set module becomes 0 (black) and an unset one 255 (white,
                // stored as byte -1); at width 320, pixel (5, 2) lands at index 645.
                luminance[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return new NativeFrameData(luminance, matrix.getWidth(), matrix.getHeight(), 1L);
    }

    @Test
    public void cameraFrameWithEan13IsScanned() throws Exception {
        settings.setSymbologyEnabled(Symbology.EAN13_UPCA, true);

        camera.outputFrame(frameOf("5012345678900", BarcodeFormat.EAN_13));

        assertEquals(List.of("EAN13_UPCA:5012345678900"), scanned);
        assertEquals(1, sessionUpdates);
    }

    @Test
    public void upcAIsReportedAsItsEan13() throws Exception {
        settings.setSymbologyEnabled(Symbology.EAN13_UPCA, true);

        camera.outputFrame(frameOf("012345678905", BarcodeFormat.UPC_A));

        // A 12-digit UPC-A is expected in its 13-digit EAN form, so 012345678905 gains a leading
        // zero and becomes 0012345678905.
        assertEquals(List.of("EAN13_UPCA:0012345678905"), scanned);
    }

    @Test
    public void barcodeOfDisabledSymbologyOrBlankFrameGivesNoScan() throws Exception {
        settings.setSymbologyEnabled(Symbology.QR, true);

        // Only QR is enabled, so this EAN-13 frame must yield no scan; the next frame is an
        // all-zero 64 by 64 buffer that holds no code.
        camera.outputFrame(frameOf("5012345678900", BarcodeFormat.EAN_13));
        camera.outputFrame(new NativeFrameData(new byte[64 * 64], 64, 64, 2L));

        assertTrue(scanned.isEmpty());
        // Both frames were still processed, giving one session update each.
        assertEquals(2, sessionUpdates);
    }

    @Test
    public void framesOfAReplacedSourceOrRemovedModeAreNotScanned() throws Exception {
        settings.setSymbologyEnabled(Symbology.EAN13_UPCA, true);
        NativeFrameSource otherCamera = new NativeFrameSource();
        // Replacing the source before any frame is output means frames from the first camera are
        // expected to reach no mode.
        context.setFrameSourceAsyncWrapped(otherCamera);

        camera.outputFrame(frameOf("5012345678900", BarcodeFormat.EAN_13));
        // The mode is removed before the second camera's frame, so neither frame produces a
        // session update.
        context.setModeAsyncWrapped(null);
        otherCamera.outputFrame(frameOf("5012345678900", BarcodeFormat.EAN_13));

        assertTrue(scanned.isEmpty());
        assertEquals(0, sessionUpdates);
    }
}
