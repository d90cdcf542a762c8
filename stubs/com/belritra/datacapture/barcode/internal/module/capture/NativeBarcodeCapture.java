// Stand-in for the capture SDK's native barcode capture mode (its recognition engine is served by
// no registry): each frame is decoded by ZXing, limited to the enabled symbologies. A frame with a
// barcode gives onScan and the success feedback; every frame gives onSessionUpdated.
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord;
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeBarcodeCapture extends NativeDataCaptureMode {
    private static final Map<Symbology, BarcodeFormat> FORMATS = new EnumMap<>(Symbology.class);

    static {
        FORMATS.put(Symbology.EAN13_UPCA, BarcodeFormat.EAN_13);
        FORMATS.put(Symbology.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbology.UPCE, BarcodeFormat.UPC_E);
        FORMATS.put(Symbology.CODE128, BarcodeFormat.CODE_128);
        FORMATS.put(Symbology.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbology.QR, BarcodeFormat.QR_CODE);
    }

    private final NativeBarcodeCaptureSettings settings;
    private final CopyOnWriteArrayList<NativeBarcodeCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private NativeFeedback successFeedback;
    private final NativeBarcodeCaptureSession session = new NativeBarcodeCaptureSession(new ArrayList<>());

    private NativeBarcodeCapture(NativeBarcodeCaptureSettings settings) {
        this.settings = settings;
    }

    public static NativeBarcodeCapture create(NativeDataCaptureContext context, NativeBarcodeCaptureSettings settings) {
        return new NativeBarcodeCapture(settings);
    }

    public NativeBarcodeCaptureSession getSession() {
        return session;
    }

    public NativeBarcodeCaptureSettings getSettings() {
        return settings;
    }

    public void setSuccessFeedback(NativeFeedback feedback) {
        NativeFeedback previous;
        synchronized (this) {
            previous = successFeedback;
            successFeedback = feedback;
        }
        if (previous != null) {
            previous.onFreeResources();
        }
        if (feedback != null) {
            feedback.onLoadResources();
        }
    }

    public void addListenerAsync(NativeBarcodeCaptureListener listener) {
        if (listeners.addIfAbsent(listener)) {
            listener.onObservationStarted(this);
        }
    }

    public void removeListenerAsync(NativeBarcodeCaptureListener listener) {
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this);
        }
    }

    @Override
    public void processFrame(NativeDataCaptureContext context, NativeFrameData frame) {
        ArrayList<NativeBarcode> recognized = new ArrayList<>();
        Set<Symbology> enabled = settings.getEnabledSymbologies();
        if (!enabled.isEmpty()) {
            Result result = decode(frame, enabled);
            if (result != null) {
                String text = result.getText();
                if (result.getBarcodeFormat() == BarcodeFormat.UPC_A) {
                    // UPC-A is reported as the EAN-13 that it is a part of.
                    text = "0" + text;
                }
                recognized.add(new NativeBarcode(new NativeBarcodeRecord(symbologyOf(result.getBarcodeFormat()), text)));
            }
        }
        session.update(recognized);
        if (!recognized.isEmpty()) {
            NativeFeedback feedback = successFeedback;
            if (feedback != null) {
                feedback.emit();
            }
            for (NativeBarcodeCaptureListener listener : listeners) {
                listener.onScan(this, session, frame);
            }
        }
        for (NativeBarcodeCaptureListener listener : listeners) {
            listener.onSessionUpdated(this, session, frame);
        }
    }

    private static Result decode(NativeFrameData frame, Set<Symbology> enabled) {
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Symbology symbology : enabled) {
            formats.add(FORMATS.get(symbology));
        }
        if (formats.contains(BarcodeFormat.EAN_13)) {
            // ZXing reads UPC-A on its own; the engine reports it as EAN-13/UPC-A.
            formats.add(BarcodeFormat.UPC_A);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.getLuminance(), frame.getWidth(),
                frame.getHeight(), 0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static Symbology symbologyOf(BarcodeFormat format) {
        if (format == BarcodeFormat.UPC_A) {
            return Symbology.EAN13_UPCA;
        }
        for (Map.Entry<Symbology, BarcodeFormat> entry : FORMATS.entrySet()) {
            if (entry.getValue() == format) {
                return entry.getKey();
            }
        }
        throw new IllegalStateException("Unexpected format " + format);
    }
}
