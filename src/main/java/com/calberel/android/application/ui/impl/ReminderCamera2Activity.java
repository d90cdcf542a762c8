/*
 * Shows a Camera2 preview and takes one JPEG capture per call, with the same open, pause and event
 * flow as QuasaTraCameraActivity but its own layout and listeners built with 1. captureImage picks
 * the first reported JPEG size, or the screen size when none is reported. It puts a one-image
 * ImageReader and the preview surface into a session on the background handler, and gives the
 * still-capture builder to ReminderCameraCaptureCallback. onResume and onPause start and stop the
 * "Camera" thread that receives image and session callbacks. An event with id 40016 returns its
 * URI as the RESULT_OK data.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.utils.CameraFocusView;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppHelper;
import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

public class ReminderCamera2Activity extends ActivityContext {

    public static final String TAG = "ReminderCamera2Activity";
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public TextureView textureView;
    public Size previewSize;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public CaptureRequest.Builder captureRequestBuilder;
    public int focusHalfSize;
    public CameraFocusView focusView;
    /**
     * Both listeners take 1, where QuasaTraCameraActivity passes 0.
     */
    public final CameraDeviceStateCallback stateCallback = new CameraDeviceStateCallback(this, 1);
    public final PillCameraTextureListener textureListener = new PillCameraTextureListener(this, 1);

    static {
        // Surface rotation to image orientation; the table is built but not kept
        SparseIntArray orientations = new SparseIntArray();
        orientations.append(0, 90);
        orientations.append(1, 0);
        orientations.append(2, 270);
        orientations.append(3, 180);
    }

    public ReminderCamera2Activity() {
        super(1);
    }

    /**
     * Returns without a capture when no device is open. A CameraAccessException anywhere in the
     * setup is logged and skips the capture.
     */
    public void captureImage(View view) throws IOException {
        if (this.cameraDevice == null) {
            return;
        }

        CameraManager cameraManager = (CameraManager) this.getSystemService("camera");

        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(this.cameraDevice.getId());
            Size[] outputSizes = null;
            if (characteristics != null) {
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // 256 is the value of ImageFormat.JPEG.
                outputSizes = map.getOutputSizes(256);
            }

            // Fall back to the screen size when no JPEG output size is reported
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // For example, reported sizes starting with 4032x3024 give a 4032x3024 reader, while
            // an empty or missing list on a 1080x2340 screen gives 1080x2340.
            if (outputSizes != null && outputSizes.length > 0) {
                width = outputSizes[0].getWidth();
                height = outputSizes[0].getHeight();
            }

            ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
            ArrayList<Surface> surfaces = new ArrayList<>(2);
            surfaces.add(reader.getSurface());
            // The preview surface is added to the session but not to the still request.
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            Surface previewSurface = new Surface(surfaceTexture);
            surfaces.add(previewSurface);

            CaptureRequest.Builder builder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(reader.getSurface());
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            // A new image listener is made for each capture and attached to that capture's reader.
            ImageAvailableListener imageListener = new ImageAvailableListener(this, 1);
            reader.setOnImageAvailableListener(imageListener, this.backgroundHandler);
            // The session callback receives the still-capture builder.
            ReminderCameraCaptureCallback sessionCallback = new ReminderCameraCaptureCallback(this, builder);
            this.cameraDevice.createCaptureSession(surfaces, sessionCallback, this.backgroundHandler);
        } catch (CameraAccessException e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, TAG);
        }

    }

    public final void openCamera() {
        CameraManager cameraManager = (CameraManager) this.getSystemService("camera");

        try {
            // Uses only the first camera id. An empty list throws ArrayIndexOutOfBoundsException,
            // which the CameraAccessException catch does not handle.
            String cameraId = cameraManager.getCameraIdList()[0];
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            this.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
            // Without the permission this returns silently, but previewSize is already set.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // With a null handler, the device callbacks run on the calling thread's looper rather
            // than on the background thread.
            cameraManager.openCamera(cameraId, this.stateCallback, (Handler) null);
        } catch (CameraAccessException e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, TAG);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!DeviceUtils.isActivityFinishing(this)) {
            // Keeps the display awake while this screen is shown.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The cast binds before the division, so a 101.5 px dimension gives 101 and then 50.
            this.focusHalfSize = (int) this.getResources().getDimension(R.dimen.camera_focus_size) / 2;
            this.setContentView(R.layout.activity_custom_camera2_view);
            toolbar.setVisibility(View.GONE);
            this.focusView = (CameraFocusView) this.findViewById(R.id.camera_focus_view);
            this.textureView = (TextureView) this.findViewById(R.id.camera_view);
            this.textureView.setSurfaceTextureListener(this.textureListener);
            this.focusView.setOnTouchListener(new TouchFocusListener(this, 2));
        }
    }

    public void onEvent(IEvent event) {
        // The sticky event is removed so that a later registration does not get it again.
        if (event != null && event.getEventID() == 40016) {
            // The event object's toString is parsed as the URI returned to the caller.
            String uri = event.getEventObject().toString();
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    @Override
    public final void onPause() {
        // The camera device is closed before its callback thread is stopped.
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }

        // quitSafely lets messages already due still run, and join waits for the thread to end.
        // The fields are cleared only when the join is not interrupted; otherwise the interrupt
        // flag is restored.
        this.backgroundThread.quitSafely();

        try {
            this.backgroundThread.join();
            this.backgroundThread = null;
            this.backgroundHandler = null;
        } catch (InterruptedException e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, TAG);
            Thread.currentThread().interrupt();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new thread and handler are created on each resume, replacing those that onPause
        // stopped.
        this.backgroundThread = new HandlerThread("Camera");
        this.backgroundThread.start();
        this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        // When the texture already exists, the camera opens at once; otherwise only the texture
        // listener is set.
        if (this.textureView.isAvailable()) {
            this.openCamera();
        } else {
            this.textureView.setSurfaceTextureListener(this.textureListener);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to the matching unregister in onStop.
        AppHelper.registerEventBus(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppHelper.unregisterEventBus(this);
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    public void upNavigationClick(View view) {
        finish();
    }

}
