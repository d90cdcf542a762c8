/*
 * Shows a portrait camera preview on a SurfaceView through the legacy android.hardware.Camera API,
 * takes a photo when the capture button is tapped, and passes the JPEG bytes to SaveImageTask
 * while switching to the still-image view. startCamera opens and configures the camera only while
 * the camera field is null, and it is called from onCreate, from surfaceCreated, and from a
 * capture tap made while cameraReady is false. surfaceChanged attaches the holder and starts the
 * preview, and surfaceDestroyed stops and releases the camera, then clears the field so the next
 * startCamera opens it again.
 */
package com.calberel.android.application.ui.impl;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.ConfigFlags;
import app.config2.ShopUtils;
import app.ui.helper.SaveImageTask;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.CameraFocusView;
import com.calberel.mobile.android.pillreminderui.R;

import java.io.IOException;

public class LegacyCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener,
		Camera.AutoFocusCallback, Camera.PictureCallback {

    public ImageView imagePreview = null;

    public SurfaceView surfaceView = null;
    public TextView titleText = null;
    public RelativeLayout cameraLayout = null;
    public Toolbar toolbar = null;

    public Rect previewRect = new Rect();
    public Rect focusRect;
    /**
     * The dimension is truncated before the integer division; for example, 81.5 px becomes 81, and
     * 81 / 2 gives 40.
     */
    public int focusHalfSize;

    public final Rect surfaceRect = new Rect();
    public Camera camera = null;
    /**
     * Gates capture; startCamera sets it true on every call and sets it false only when opening or
     * configuring the camera throws.
     */
    public boolean cameraReady = false;
    public boolean previewEnabled = false;

    public CameraFocusView cameraFocusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_camera_activity);
        // Keeps the display awake while the preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        focusHalfSize = (int) getResources().getDimension(R.dimen.camera_focus_size) / 2;

        // Portrait lock matches the 90 degree display rotation set in startCamera.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbarBase);
        setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        imagePreview = (ImageView) findViewById(R.id.imagePreviewIV);
        imagePreview.setOnClickListener(this);

        TextView capture_btn = (TextView) findViewById(R.id.take_photo_button);
        capture_btn.setOnClickListener(this);

        cameraLayout = (RelativeLayout) findViewById(R.id.activity_pill_reminder_camera);
        titleText = (TextView) findViewById(R.id.title_text_header);
        cameraFocusView = (CameraFocusView) findViewById(R.id.camera_focus_view);
        cameraFocusView.setOnTouchListener(new TouchFocusListener(this, 0));

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are needed for camera preview on old platform versions; newer versions set
        // the type automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        previewEnabled = true;
        cameraReady = true;
        // The surface may not exist yet here; surfaceChanged later attaches the holder again and
        // restarts the preview.
        startCamera();
    }

    public final void startCamera() {

		// Set before the open attempt, so it stays true when the camera is already open.
		cameraReady = true;
		surfaceView.setVisibility(View.VISIBLE);
		imagePreview.setImageDrawable(null);

		toolbar.setBackgroundColor(Color.TRANSPARENT);
		cameraLayout.setBackgroundColor(Color.TRANSPARENT);

		// These rectangles are recomputed on every call, including the call from surfaceCreated
		// after layout.
		imagePreview.getGlobalVisibleRect(previewRect);
		surfaceView.getGlobalVisibleRect(surfaceRect);

		if(camera == null) {
			try {
				camera = Camera.open();
				// A 90 degree rotation is needed for the preview to appear upright in the locked
				// portrait orientation.
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(surfaceView.getHolder());
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				// For example, a "Pixel" model gets FOCUS_MODE_AUTO, any other model that lists
				// FOCUS_MODE_FIXED gets fixed focus, and a model without fixed focus falls back to
				// auto.
				parameters.setFocusMode(isExcludedDevice() || !parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_FIXED) ? Camera.Parameters.FOCUS_MODE_AUTO : Camera.Parameters.FOCUS_MODE_FIXED);
				camera.setParameters(parameters);

				if (previewEnabled) {
					camera.startPreview();
				}
			} catch (Exception e) {
				StoreUtils.logErrorMessage(e,"LegacyCameraActivity");
				cameraReady = false;
			}
		}
    }

    // Devices matched here use auto focus mode; all others use fixed focus where supported.
    public static boolean isExcludedDevice() {
        // contains is case-sensitive, which is why both capitalizations are listed; the
        // manufacturer check matches only "Huawei".
        return Build.MODEL.contains("Nexus")
                || Build.MODEL.contains("nexus")
                || Build.MODEL.contains("Pixel")
                || Build.MODEL.contains("pixel")
                || Build.MODEL.contains("P9")
                || Build.MODEL.contains("p9")
                || Build.MODEL.contains("L09")
                || Build.MODEL.contains("L19")
                || Build.MODEL.contains("L29")
                || Build.MANUFACTURER.contains("Huawei");
    }

    @Override
    public void onClick(View view) {
        int buttonId = view.getId();
        if (buttonId == R.id.take_photo_button) {
            if (cameraReady) {
                try {
                    // While the flag is false, a tap on capture does nothing; otherwise analytics
                    // are sent before the capture.
                    if (ConfigFlags.hasContent) {
                        ShopUtils.sendAnalytics(LegacyCameraActivity.this, this.getResources().getString(R.string.omnitureCaptureDrugImage));
                        // Only the JPEG callback is given, so onPictureTaken receives compressed
                        // JPEG bytes.
                        camera.takePicture(null, null, LegacyCameraActivity.this);
                    }
                } catch (Exception e) {
                    StoreUtils.logErrorMessage(e, "LegacyCameraActivity");
                }
            } else {
                startCamera();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation behaves like Back, and the superclass still handles the item
            // afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    public final void onPictureTaken(byte[] imageData, Camera camera) {
        try {

            // Switches from the live preview to the still-image view and darkens the toolbar and
            // the layout background.
            imagePreview.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);

            // Hiding the SurfaceView destroys its surface, which triggers surfaceDestroyed and
            // releases the camera.
            surfaceView.setVisibility(View.GONE);

            toolbar.setBackgroundColor(getResources().getColor(R.color.greyDark500));
            cameraLayout.setBackgroundColor(getResources().getColor(R.color.greyDark500));

            new SaveImageTask(LegacyCameraActivity.this).execute(imageData);

        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "LegacyCameraActivity");

        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Reopens the camera if it was released and refreshes the view rectangles.
        startCamera();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // The camera field is null when opening failed or the camera was released.
            if (camera != null) {

                // The holder is attached again each time the surface changes, before the preview
                // restarts.
                camera.setPreviewDisplay(holder);
                if (previewEnabled) {
                    camera.startPreview();
                }
            }
        } catch (IOException ioe) {
            StoreUtils.logErrorMessage(ioe, "LegacyCameraActivity");
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets the null check in startCamera open the camera again.
            camera = null;
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "LegacyCameraActivity");
        }
    }
}
